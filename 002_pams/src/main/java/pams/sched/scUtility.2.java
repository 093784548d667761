package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;

/**
 * Utility class for the scheduling system.
 */
public class scUtility {
  public static int xposI = 0;
  public static int yposI = 0;
  public static boolean manualsetredBoxBool = false;
  static String tablePaneHeading1S = "Student Listing";
  static boolean showTextPane = true;
  static boolean drawGreenLines = false;

  public static final Color panelbg = new Color(102,153,153);
  public static final Color yellowColor = new Color( 250, 251, 206 );
  public static final Color brightpanelbg = new Color(0,138,138);
  public static final Color brightBlueColor = new Color(104,255,255);
  public static final Color lightpanelbg = new Color(204, 255, 204); // pale green
  public static final Color lightBlueColor = new Color(204,255,255);
  public static final Color finalColor = new Color(195, 180, 150);
  public static final Color purpleColor = new Color( 254, 82, 212 );
  public static final Color lightGreen = new Color(139,229,184);
  public static final Color lightGreen2 = new Color(230, 255, 232);
  public static final Color lightGreen3 = new Color(169,255,214);
  public static final Color ltBlue = new Color(204, 255, 255); // pale blue
  public static final Color yellow = new Color( 250, 251, 206 );
  public static final Color  ltGreen = new Color(154, 255, 204); // pale green
  public static final Color hiltBlue = new Color(0, 155, 255);
  public static final Color GREEN = new Color(102,153,153);
  public static final Color YELLOW = new Color( 250, 251, 206 );
  public static final Color LTGREEN = new Color(139,229,184);
  public static final Color PINK = new Color( 254, 82, 212 );
  public static final Color darkRedColor = new Color(204, 0, 51);
  public static final Color greenColor = new Color(215,227,227);
  public static final Color darkBlue = new Color(149, 181, 234);
  public static final Color mediumGreen = new Color(108, 255, 146);
  public static final Color boneColor = new Color(255, 255, 235); // whitewash

  public static final Color panelbg_ = new Color(132,183,183);
  public static final Color yellowColor_ = new Color( 255, 255, 240 );
  public static final Color brightpanelbg_ = new Color(30,168,168);
  public static final Color brightBlueColor_ = new Color(124,255,255);
  public static final Color lightpanelbg_ = new Color(224,255,224); // pale green
  public static final Color lightBlueColor_ = new Color(224,255,255);
  public static final Color finalColor_ = new Color(215,200,170);
  public static final Color purpleColor_ = new Color( 254, 112, 232 );
  public static final Color lightGreen_ = new Color(189,255,230);
  public static final Color lightGreen2_ = new Color(250, 255, 252);
  public static final Color lightGreen3_ = new Color(219,255,244);
  public static final Color ltBlue_ = new Color(224, 255, 255); // pale blue
  public static final Color yellow_ = new Color( 250, 251, 226 );
  public static final Color  ltGreen_ = new Color(194, 255, 234); // pale green
  public static final Color hiltBlue_ = new Color(50, 195, 255);
  public static final Color GREEN_ = new Color(122,173,173);
  public static final Color YELLOW_ = new Color( 220, 251, 226 );
  public static final Color LTGREEN_ = new Color(159,255,204);
  public static final Color PINK_ = new Color( 254, 212, 232 );
  public static final Color darkRedColor_ = new Color(224, 20, 71);
  public static final Color greenColor_ = new Color(215,227,227);
  public static final Color darkBlue_ = new Color(149, 181, 234);
  public static final Color mediumGreen_ = new Color(108, 255, 146);
  public static final Color stdLtGray = new Color(205,200,193); // std light gray

  public static Font HeaderFont = new Font("Courier", Font.BOLD, 10);
  public static Font BodyFont = new Font("Courier", Font.PLAIN, 7);
  public static Font BodyBold = new Font("Courier", Font.BOLD, 7);
  public static Font labFont = new Font("Dialog", Font.PLAIN, 11);

  public static final Cursor dCursor = new Cursor( Cursor.DEFAULT_CURSOR );
  public static final Cursor wCursor = new Cursor( Cursor.WAIT_CURSOR );
  public static final SimpleDateFormat sdf4 = new SimpleDateFormat( "yyyyMMdd" );

  public static String HTML_PREFACE = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>";
  public static String HTML_PREFACE2 = "<HTML><FONT COLOR = \"#89B23E\" FACE = \"Ariel\" SIZE = -1>";
  public static String HTML_PREFACE3 = "<HTML><FONT COLOR = \"#000000\" FACE = \"Ariel\" SIZE = -1>";

  public static BorderLayout BORDER_LAYOUT = new BorderLayout();
  public static FlowLayout FLOW_LAYOUT = new FlowLayout();

  public static int SCREEN_HEIGHT = 600;
  public static int SCREEN_WIDTH = 800;

  public static final Color newYellow = new Color(253, 253, 240);
  public static final Color newVeryLtGreen = new Color(229, 255, 232);
  public static final Color newLtGreen = new Color(219, 240, 222);
  public static Color newGreen = new Color( 137, 178, 62 );
  public static final Color newDarkGreen = new Color( 17, 48, 6 );
  public static final Color newDarkGreen2 = new Color( 37, 78, 26 );

  public static Border STATUS_BORDER = new CompoundBorder(new MatteBorder(0, 0, 1, 2, Color.white),
                                                          new MatteBorder(1, 1, 0, 0, newGreen)
                                                          );

  public static final Font SETUP_FONT = new Font("Ariel", Font.PLAIN, 11);
  public static final Font BUTTON_FONT = new Font("Ariel", Font.PLAIN, 11);


  public static Border BUTTON_BORDER = new CompoundBorder(new MatteBorder(1, 1, 0, 0, Color.white),
                                                          new MatteBorder(0, 0, 1, 1, newGreen)
                                                          );

  public static Border BUTTON_BORDER2 = new CompoundBorder(new MatteBorder(0, 0, 1, 1, Color.white),
                                                          new MatteBorder(1, 1, 0, 0, newGreen)
                                                          );

  public static Border toolbarBorder = new CompoundBorder(new MatteBorder(0, 0, 1, 0, newVeryLtGreen),
      new MatteBorder(0, 0, 1, 0, Color.black));

  public static Border subToolbarBorder = new CompoundBorder(new MatteBorder(0, 0, 0, 2, newVeryLtGreen),
      new MatteBorder(0, 0, 0, 1, newGreen));


  // to hold reference to all Statement objects
  private static Vector statements = new Vector();

  /**
   * This block runs before the static block below because static initializers run in source order.
   * SCREEN_WIDTH and SCREEN_HEIGHT keep their 800x600 defaults only until this point.
   */
  static
  {
    // Toolkit.getDefaultToolkit() throws HeadlessException when no display is present. That would
    // fail class initialization, so every later use of scUtility would also fail.
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    Dimension dimension = toolkit.getScreenSize();
    SCREEN_WIDTH = dimension.width;
    SCREEN_HEIGHT = dimension.height;
  }

  private static String printMessage = "";

  private static String email = "";

  public static final Boolean BOOLEAN_FALSE = new Boolean( false );
  public static final Boolean BOOLEAN_TRUE = new Boolean( true );

  static DataLink dlstatic = null;

  static PreparedStatement stuWithSchoolPS = null;
  static PreparedStatement stuWithoutSchoolPS = null;
  static PreparedStatement stuWithSchoolSsnPS = null;
  static PreparedStatement stuWithoutSchoolSsnPS = null;
  static PreparedStatement recnumStuWithSchoolPS = null;
  static PreparedStatement recnumStuWithoutSchoolPS = null;

  static PreparedStatement schedWithSchoolPS = null;
  static PreparedStatement schedWithoutSchoolPS = null;
  static PreparedStatement lookMastPSa = null;
  static PreparedStatement lookMastPSb = null;
  static PreparedStatement cosemestersPS = null;
  static PreparedStatement siteCodeWithSchoolPS = null;
  static PreparedStatement siteCodeWithOutSchoolPS = null;
  static PreparedStatement sponsorPS = null;
  static PreparedStatement getSchedWithSchoolPS = null;
  static PreparedStatement getSchedWithOutSchoolPS = null;
  static PreparedStatement getSidnoWithCorWithPS = null;
  static PreparedStatement getSidnoWithCorWithOutPS = null;
  static PreparedStatement getSectPSb = null;
  static PreparedStatement getSectPSa = null;
  static PreparedStatement getStateCode = null;
  static PreparedStatement getStateDescPS = null;
  static PreparedStatement getStuInSecPS = null;
  static PreparedStatement getGradingPeriodsPS = null;
  static PreparedStatement getCourseInfoPS = null;
  static PreparedStatement getCourseInfoPS_elem = null;
  static PreparedStatement schedWithSchoolGDPS = null;
  static PreparedStatement getSectPSaNONRemote = null;
  private static PreparedStatement schedPSa_ = null;
  private static PreparedStatement schedPSb_ = null;
  private static PreparedStatement countPSa_ = null;
  private static PreparedStatement countPSb_ = null;

  private static Hashtable districtHashtable = new Hashtable(50);
  final static Font setupFont = new Font("Courier", Font.PLAIN, 10);
  public final static Font instructFont = new Font("Times New Roman", Font.BOLD, 14);
  public static boolean continueInit = true;
  public static CheckBoxRenderer checkBoxRenderer;

  static {

    // All prepared statements below depend on dlstatic. If building the DataLink fails, dlstatic
    // stays null. Each prepareStatement call then throws, is caught and reported through error(),
    // and its statement field is left null.
    String sql, countSql, gd40selS;

    // grade codes from -1 through 12, padded with a leading zero below 10
    scUtility.gradesToInit = new Vector();
    // This builds fourteen codes from -1 through 12. Only non-negative values below 10 get a true
    // leading zero: 5 becomes "05" and 11 stays "11". -1 is also below 10, so it becomes "0-1".
    for ( int i=-1;i<=12;i++ ) {
      String sGrade = i<10?"0"+i:""+i;
      gradesToInit.addElement( sGrade );
    }
    // The renderer and editor are created here so every table in the scheduling screens shares one
    // check box cell look and behavior.
    scUtility.checkBoxRenderer = new CheckBoxRenderer( scUtility.ltBlue );
    JCheckBox jc = new JCheckBox();
    jc.setHorizontalAlignment( JCheckBox.CENTER );
    scUtility.checkBoxEditor = new DefaultCellEditor( jc );
    // continueInit is already true from its declaration. This reset makes sure the static block
    // always leaves it true, whatever happened before.
    scUtility.continueInit = true;


    // This query joins to stu0001 without listing it in the from clause. The text is prepared as
    // written, so it is only valid if the database accepts that reference. "stldate is null" keeps
    // only students with no leave date, so withdrawn students are not counted in the section.
    sql = "select distinct scsidno from schedprd where scdistrict = ? "
        + " and scschool = ? and scyear = ? and scsec = ?"
        + " and scsidno = stu0001.stsidno "
        + " and scyear = stu0001.styear" + " and scschool = stu0001.stschool"
        + " and stu0001.stldate is null"
        ;

    // Each statement is prepared in its own try block. One bad query then disables only that one
    // field instead of stopping the rest of class loading.
    try
    {
      // The DataLink wraps the connection PAMSFrame already holds. The prepared statements must be
      // created after this point, because each one is prepared through dlstatic.
      scUtility.dlstatic = new DataLink(PAMSFrame.getConnection());
    } catch (Exception insdl) {
      insdl.printStackTrace();
      System.out.println("exception insdl is:  " + insdl.toString());
    }

    try
    {
      scUtility.getStuInSecPS = (PreparedStatement)(scUtility.dlstatic.prepareStatement(
      sql, false));
    } catch (Exception esi) {
      error("scUtility.static-" + esi);
    }

    // This query returns eight from/thru date pairs. Callers read them by column position, so
    // adding or removing a column shifts every pair. The same value is bound to both grade
    // parameters: a row matches when that grade lies within the row's swgpgdfrom..swgpgdthru
    // range, for example 09 within 09..12.
    sql = "select swgp1fromdate , swgp1thrudate, swgp2fromdate, swgp2thrudate, "
        + "swgp3fromdate, swgp3thrudate, swgp4fromdate, swgp4thrudate, "
        + "swgp5fromdate, swgp5thrudate, swgp6fromdate, swgp6thrudate, "
        + "swgp7fromdate, swgp7thrudate, "
        + "swgp8fromdate, swgp8thrudate "
        + " from switches "
        + "where  swdistrict = ? and  swschool = ? and  swyear = ? and  "
        + "to_number(swgpgdfrom, '00') <= ? and  to_number(swgpgdthru, '00') >= ?"
        + " and  swrectype = '03' "
        ;
    try
    {
      scUtility.getGradingPeriodsPS = (PreparedStatement)(scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }
    // The select list names scdow twice. Callers that read by index depend on both positions, so
    // removing the duplicate would shift sccorcode down by one.
    sql = "select schalfyear, scclsrm, scclsprd, scgrdprd, sccor, sctea, scdow, scsec, scstaffnum, " +
      "scdow, sccorcode from schedprd where scdistrict = ? and scyear = ?" ;

    // Rows are ordered by class period, then recnum, so the schedule is returned in period order
    // with a stable tie-break.
    sql += " and scschool = ? and scsidno = ? order by scclsprd, recnum";

    try
    {
      scUtility.schedWithSchoolPS = (PreparedStatement)(scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }
    String sql4 = "select schalfyear, scclsrm, scclsprd, scgrdprd, sccor, sctea, scdow, scsec, scstaffnum, " +
        "scdow, sccorcode from schedprd where scdistrict = ? and scyear = ?" ;
    sql4 += " and scsidno = ? order by scclsprd, recnum";

    try
    {
      scUtility.schedWithoutSchoolPS = (PreparedStatement)(scUtility.dlstatic.
          prepareStatement(sql4, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    // Unlike the two statements above, the year is the first parameter here and district the
    // second. Callers must bind in that order. This variant also returns scgrade as a twelfth
    // column.
    gd40selS = "select schalfyear, scclsrm, scclsprd, scgrdprd, sccor, sctea, scdow, scsec, scstaffnum, " +
        "scdow, sccorcode, scgrade from schedprd where scyear=? and scdistrict = ? and scschool = ? and scsidno = ? order by scclsprd, recnum";

    try
    {
      scUtility.schedWithSchoolGDPS = (PreparedStatement)(scUtility.dlstatic.
          prepareStatement(gd40selS, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }


    // The "WithSchool" and "WithoutSchool" statement pairs differ only in the stschool filter. The
    // second one matches a student ID across every school in the district for that year.
    sql = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, "
          + "stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, "
          + "stspec6, stspec7, stspec8, stspec9, "
          + "staddress1, ststate, stcity, stzip, stlcode, stldate, stadvisor, "
          + "stcounselor, stmidname, stgrade, stedate, stethnic, "
          + "stgender, stsuffix, stgender, stbirthdate, stschool, sthomeroom, "
          + "stecode FROM stu0001 "
          + " WHERE stdistrict = ? and styear = ?";

    sql += " and stschool = ? and stsidno = ? ";
    // A null stold must be handled explicitly. In SQL, "stold <> 'Y'" is unknown for null, so
    // without the "is null" check students with no stold value would drop out.
    sql += " and ( stold <> 'Y' or stold is null )";

    try
    {
      scUtility.stuWithSchoolPS = (PreparedStatement)(scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }
    sql = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, "
          + "stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, "
          + "stspec6, stspec7, stspec8, stspec9, "
          + "staddress1, ststate, stcity, stzip, stlcode, stldate, stadvisor, "
          + "stcounselor, stmidname, stgrade, stedate, stethnic, "
          + "stgender, stsuffix, stgender, stbirthdate, stschool, sthomeroom,"
          + "stecode FROM stu0001 "
          + " WHERE stdistrict = ? and styear = ? ";

    sql += "and stsidno = ?";

    try
    {
      scUtility.stuWithoutSchoolPS = (PreparedStatement)(scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    // The lookup by ssn adds stsidno to the select list, so its column positions differ from the
    // lookup by sidno above. Callers cannot share one index mapping between the two.
    sql = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, stsidno,"
          + "stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, "
          + "stspec6, stspec7, stspec8, stspec9, "
          + "staddress1, ststate, stcity, stzip, stlcode, stldate, "
          + "stmidname, stgrade, stethnic, stgender, stsuffix, stgender, "
          + "stbirthdate, stschool, sthomeroom, stecode FROM stu0001 "
          + " WHERE stdistrict = ? and styear = ?";

    sql += " and stschool = ? and stssn = ? ";
    // The last two parameters are yyyyMMdd strings, the same pattern as sdf4. A student matches if
    // they have not left by that date and had enrolled by it. A null date counts as no limit.
    sql += " and ( stldate > to_date( ?, 'yyyyMMdd' ) or stldate is null )";
    sql += " and ( stedate <= to_date( ?, 'yyyyMMdd' ) or stedate is null )";

    try
    {
      scUtility.stuWithSchoolSsnPS = (PreparedStatement)(scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    sql = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, stsidno, "
          + "stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, "
          + "stspec6, stspec7, stspec8, stspec9, "
          + "staddress1, ststate, stcity, stzip, stlcode, stldate, "
          + "stmidname, stgrade, stethnic, stgender, stsuffix, stgender, "
          + "stbirthdate, stschool, sthomeroom, stecode FROM stu0001 "
          + " WHERE stdistrict = ? and styear = ? ";

    sql += "and stssn = ?";
    sql += " and ( stldate > to_date( ?, 'yyyyMMdd' ) or stldate is null )";
    // Unlike the school version, stedate has no "is null" fallback here. Students without an entry
    // date never match this statement.
    sql += " and stedate <= to_date( ?, 'yyyyMMdd' )";

    try
    {
      scUtility.stuWithoutSchoolSsnPS = (PreparedStatement)(scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    // In this recnum lookup stteam appears both second and last, and stsidno sits near the end.
    // Its column positions match neither the sidno lookup nor the ssn lookup.
    sql = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, stspec0, stspec1, stspec2, "
          + "stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, "
          + "staddress1, ststate, stcity, stzip, stlcode, stldate, "
          + "stmidname, stgrade, stethnic, stgender, stsuffix, stgender, "
          + "stbirthdate, stschool, stsidno, stecode, stteam FROM stu0001 "
          + " WHERE stdistrict = ? and styear = ?";

    sql += " and stschool = ? and recnum = ? ";

    try
    {
      scUtility.recnumStuWithSchoolPS = (PreparedStatement)(scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    sql = "SELECT stgraduationdate, stteam, stssn, stlname, stfname, stspec0, stspec1, stspec2, "
        + "stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, stspec9, "
        + "staddress1, ststate, stcity, stzip, stlcode, stldate, "
        + "stmidname, stgrade, stethnic, stgender, stsuffix, stgender, "
        + "stbirthdate, stschool, stsidno,stecode, stteam FROM stu0001 "
        + " WHERE stdistrict = ? and styear = ? ";

    sql += "and recnum = ?";
    try
    {
      scUtility.recnumStuWithoutSchoolPS = (PreparedStatement)(scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    try
    {
      // "not cocomm = 'O'" is unknown when cocomm is null, so courses with a null cocomm are
      // excluded as well as those marked 'O'.
      sql = "SELECT cosemesters, cocomm FROM courses "
        + " WHERE codistrict = ? and cocorlocal = ? and not cocomm = 'O'";

      cosemestersPS = (PreparedStatement)(scUtility.dlstatic.prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    try
    {
      sql = "SELECT cocorstate FROM coursestate "
          + "  where cocode = ? ";
      getStateDescPS = (PreparedStatement)(scUtility.dlstatic.prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    sql = "select distinct reyear, regrade from resource where redistrict = ? ";
    sql += " and reschool = ? ";
    sql += " and recourse = ?";

    try
    {
      lookMastPSa = (PreparedStatement)(scUtility.dlstatic.prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    sql = "select distinct reyear, regrade from resource where redistrict = ? ";
    sql += " and recourse = ?";

    try
    {
      lookMastPSb = (PreparedStatement)(scUtility.dlstatic.prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    sql = "select recourse, resection, reperiod, resemester, resemester2, "
        + "resemester3, remax, resemester4, regrade, regp1, regp2, regp3, regp4, "
        + "reteacher, reroom, recnum, restaffnum, reteam "
        + " from resource where redistrict = ? ";
    sql += " and reschool = ? and reyear = ?";
    sql += " and recourse = ?";

    try
    {
      getSectPSa = (PreparedStatement)(scUtility.dlstatic.prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    sql = "select recourse, resection, reperiod, resemester, resemester2, "
        + "resemester3, remax, resemester4, regrade, regp1, regp2, regp3, regp4, "
        + "reteacher, reroom, recnum, restaffnum, reteam "
        + " from resource where "
        + " reyear=? and redistrict=? and reschool=? ";
    // The self-comparison of revocschool and revocdistrict keeps only sections whose vocational
    // school and district are the section's own. As the name says, this excludes remote sections.
    // Parameter order here is year, district, school, course.
    sql += " and recourse = ? and revocschool=reschool "
        + " and revocdistrict=redistrict";

    try
    {
      getSectPSaNONRemote = (PreparedStatement)(scUtility.dlstatic.prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    // remax is moved to the first column in this variant. Code reading getSectPSb by index must
    // not reuse the getSectPSa mapping.
    sql = "select remax, recourse, resection, reperiod, resemester, resemester2, "
        + "resemester3, resemester4, regrade,  regp1, regp2, regp3, regp4, "
        + "recnum, restaffnum, reteam, reroom, reteacher "
        + " from resource where redistrict = ? ";
    sql += " and reyear = ? and recourse = ?";

    try
    {
      getSectPSb = (PreparedStatement)(scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error("scUtility.static-" + e);
    }

    try
    {
      sql = "SELECT trsitecode, trstate, trstate2letter from transcpt "
          + "where trdistrict = ?";

      sql += " and trschool = ? ";

      sql += " and trschyear = ? and recnum = ?"
          ;

      siteCodeWithSchoolPS = (PreparedStatement)(scUtility.dlstatic.prepareStatement(sql, false));
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      sql = "SELECT trsitecode, trstate, trstate2letter from transcpt "
          + "where trdistrict = ?";

      sql += " and trschyear = ? and recnum = ?"
          ;

      siteCodeWithOutSchoolPS = (PreparedStatement)(scUtility.dlstatic.prepareStatement(sql, false));
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      sql = "SELECT clgraduation from calendar "
          + "where cldistrict = ? and clschool = ? and "
          + "clyear = ? and cltype = '10' and clgr12 = 'Y'"
          ;

      sponsorPS = (PreparedStatement)(scUtility.dlstatic.prepareStatement(sql, false));
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      // "scsec = ''" only matters on databases that keep empty strings distinct from null. Either
      // way, the statement finds schedule rows for the course that have not yet been placed in a
      // section.
      sql = "SELECT recnum from schedprd "
          + "where scdistrict = ? and scschool = ? and scyear = "
          + "? and scsidno = ? and sccor = ? and (scsec is null or scsec = '')"
          ;

      getSchedWithSchoolPS = (PreparedStatement)(scUtility.dlstatic.prepareStatement(sql, false));
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      sql = "SELECT recnum from schedprd "
          + "where scdistrict = ? and scyear = "
          + "? and scsidno = ? and sccor = ? and (scsec is null or scsec = '')"
          ;

      getSchedWithOutSchoolPS = (PreparedStatement)(scUtility.dlstatic.prepareStatement(sql, false));
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      sql = "SELECT distinct scsidno from schedprd "
          + "where scdistrict = ? and scyear = "
          + "? and sccor = ?"
          ;

      getSidnoWithCorWithOutPS = (PreparedStatement)(scUtility.dlstatic.prepareStatement(sql, false));
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      sql = "SELECT distinct scsidno from schedprd "
          + "where scdistrict = ? and scschool = ? "
          + "and scyear = ? and sccor = ?"
          ;

      getSidnoWithCorWithPS = (PreparedStatement)(scUtility.dlstatic.prepareStatement(sql, false));
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      // cogdfrom > 8 limits this to courses starting above grade 8. getCourseInfoPS_elem instead
      // binds the exact starting grade.
      sql = "select cocorcode from courses where coschool = ? and "
          + "cocorlocal = ? and cogdfrom > 8"
          ;

      getStateCode = (PreparedStatement)(scUtility.dlstatic.prepareStatement(sql, false));
    } catch (Exception e) {
      error(e.toString());
    }

    try
    {
      sql = "select cocorcode, coperiods, cosemesters, cocredit from courses where "
          + "cocorlocal = ? and cogdfrom > 8"
          ;

      getCourseInfoPS = (PreparedStatement)(scUtility.dlstatic.prepareStatement(sql, false));
    } catch (Exception e) {
      error(e.toString());
    }
    try
    {
      sql = "select cocorcode, coperiods, cosemesters, cocredit from courses where "
        + "cocorlocal = ? and cogdfrom = ?"
        ;

      getCourseInfoPS_elem = (PreparedStatement) (scUtility.dlstatic.prepareStatement(sql,
          false));
    } catch (Exception e) {
      error(e.toString());
    }

    // getLDate() is run once, during class loading, and its value is written into the SQL text.
    // The cutoff date therefore stays fixed for the life of the class and is not a bind parameter.
    sql = "SELECT count(*) from schedprd, stu0001 "
        + "where scdistrict = ? and "
        ;

    sql += " scschool = ? and ";

    // This count takes schedule rows for one section and grading period, joins them to the student
    // record for the same year, and drops students who left on or before the cutoff.
    sql += " scyear= ? and scsec = ?  and scyear = styear and  scgrdprd = ?" +
        " and stsidno = scsidno and (stldate is null or stldate > '" + getLDate() + "') ";

    try
    {
      scUtility.schedPSa_ = (PreparedStatement)(scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error(e.toString());
    }


    sql = "SELECT count(*) from schedprd, stu0001 "
        + "where scdistrict = ? and "
        ;


    sql += " scyear= ? and scsec = ?  and scyear = styear and  scgrdprd = ?" +
        " and stsidno = scsidno and (stldate is null or stldate > '" + getLDate() + "') ";

    try
    {
      scUtility.schedPSb_ = (PreparedStatement)(scUtility.dlstatic.
          prepareStatement(sql, false));
    } catch (Exception e) {
      error(e.toString());
    }


    // These updates write the four per-grading-period counts back to one resource row. Parameters
    // are bound in this order: four counts, recnum, district, then school in the "a" version only,
    // then year.
    countSql = "UPDATE resource set regp1 = ?, regp2 = ?, regp3 = ?, regp4 = ? "
        + "where recnum = ? and redistrict = ? and ";

    countSql += " reschool = ? and ";

    countSql += " reyear= ? ";


    try
    {
      scUtility.countPSa_ = (PreparedStatement)(scUtility.dlstatic.
          prepareStatement(countSql, false));
    } catch (Exception e) {
      error(e.toString());
    }

    countSql = "UPDATE resource set regp1 = ?, regp2 = ?, regp3 = ?, regp4 = ? "
        + "where recnum = ? and redistrict = ? and ";


    countSql += " reyear= ? ";


    try
    {
      scUtility.countPSb_ = (PreparedStatement)(scUtility.dlstatic.
          prepareStatement(countSql, false));
    } catch (Exception e) {
      error(e.toString());
    }

    // setDistHashtable() runs after the statements are prepared, so it can use them through
    // dlstatic.
    setDistHashtable();

    sb = new StringBuffer();

    // This fixes eight class periods, matching the eight grading period date pairs read from
    // switches.
    numberPeriods = 8;
    printTabIndex = 0;

    headFont2 = new Font( "Ariel", Font.ITALIC, 10 );

    headFont = new Font( "Courier", Font.BOLD, 10 );

    bodyFont = new Font( "Courier", Font.PLAIN, 10 );


    oldLF = null;

    // isInInit is cleared last. It becomes false only once the whole static block has run without
    // an uncaught exception.
    scUtility.isInInit = false;

  }
}
