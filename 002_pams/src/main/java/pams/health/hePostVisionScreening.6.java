package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;

public class hePostVisionScreening extends JFrame {
  private String SOURCE;
  private String YEAR;
  private String SCHOOL;
  private String DISTRICT;
  private int CURRENTROW;
  private int CURRENTCOLUMN;
  private JTable masterTable;
  private Master master;
  private PCLDataLink dLink;
  private ResultSet rs;
  public discUtil du;

  private void createMedicaid() {
    System.out.println(SOURCE + ".createMedicaid");
    // The table is created before its sequence in the same batch, yet its recnum default calls
    // nextval on that sequence. Inserts only work if the whole batch ran and the sequence exists.
    String sql = " create table medicaid( " +
        "recnum int DEFAULT nextval('medicaid_recnum_seq'::text) NOT NULL, " +
        "mcsidno char(9) NOT NULL, " +
        "mcbillno int NOT NULL, " +
        "mcpatlname char(60) NOT NULL, " +
        "mcpatfname char(35), " +
        "mcpatmidname char(25), " +
        "mcpatsuffix char(10), " +
        "mcpatmedicaidnum char(13), " +
        "mcpatadd1 char(55), " +
        "mcpatadd2 char(55), " +
        "mcpatcity char(30), " +
        "mcpatstate char(2), " +
        "mcpatzip char(15), " +
        "mcpatbirthdate date , " +
        "mcpatgender char(1), " +
        "mcpatssn char(9), " +
        "mcsuborgname char(60), " +
        "mcsubidnum char(7), " +
        "mcsubconname char(60), " +
        "mcsubcontelarea char(3), " +
        "mcsubcontelprefix char(3), " +
        "mcsubcontelephone char(4), " +
        "mcsubconemail char(256), " +
        "mcsubconfaxarea char(3), " +
        "mcsubconfaxprefix char(3), " +
        "mcsubconfaxphone char(4), " +
        "mcrecorgname char(60), " +
        "mcreccode char(80), " +
        "mcprovbilladd1 char(55), " +
        "mcprovbilladd2 char(55), " +
        "mcprovbillcity char(30), " +
        "mcprovbillstate char(2), " +
        "mcprovbillzip char(15), " +
        "mctransactcode int, " +
        "mcsent char(1), " +
        "mctransmitdate timestamp, " +
        "mcsavedate timestamp, " +
        "mcpatguardlname char(60), " +
        "mcpatguardfname char(35), " +
        "mcpatguardmidname char(25), " +
        "mcprovidnum char(9), " +
        "mcempid char(50), " +
        "mcpatphonearea char(3), " +
        "mcpatphoneprefix char(3), " +
        "mcpatphonenumber char(4), " +
        "mcschool char(6) );" +
        "create sequence medicaid_recnum_seq start 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      // This call uses execute, while the other create methods use executeUpdate, even though all
      // three send a two-statement DDL batch.
      dLink.execute(sql, true);
    }
    catch (SQLException e) {
      System.out.println("In create Medicaid and EXCEPTION: " + e.toString() +
                         ": " + sql);
    }
  }

  private void createMedicaidDefaults() {
    System.out.println(SOURCE + ".createMedicaidDefaults");
    String sql = " create table medicaiddefaults( " +
        "recnum int DEFAULT nextval('medicaiddefaults_recnum_seq'::text) NOT NULL, " +
        "mdsuborgname char(60), " +
        "mdsubidnum char(7), " +
        "mdsubconname char(60), " +
    "mdsubcontelarea char(3), " +
    "mdsubcontelprefix char(3), " +
    "mdsubcontelephone char(4), " +
    "mdsubconemail char(256), " +
    "mdsubconfaxarea char(3), " +
    "mdsubconfaxprefix char(3), " +
    "mdsubconfaxphone char(4), " +
    "mdsubrecorgname char(60), " +
    "mdsubreccode char(80), " +
    "mdprovbilladd1 char(55), " +
    "mdprovbilladd2 char(55), " +
    "mdprovbillcity char(30), " +
    "mdprovbillstate char(2), " +
    "mdprovbillzip char(15), " +
    "mdempid char(50), " +
    "mdprovidnum char(9), " +
    "mdclaimfacility char(2), " +
    "mdclaimprovsign char(1), " +
    "mdclaimprovaccept char(1), " +
    "mdclaimbenefits char(1), " +
    "mdclaimrelease char(1), " +
    "mdclaimpatientsign char(1), " +
    "mdclaimprogram char(3), " +
    "mdclaimepsdt char(1), " +
    "mdclaimcond char(2), " +
    "mdservprodqual char(2), " +
    "mdservunit char(2), "+
    "mdservepsdt char(1) );" +
    "create sequence medicaiddefaults_recnum_seq start 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      dLink.executeUpdate(sql, true);
    }
    catch (SQLException e) {
      System.out.println("In create MedicaidDEFAULTS and EXCEPTION: " +
                         e.toString() + ": " + sql);
    }
  }

  private void createMedicaidService() {
    System.out.println(SOURCE + ".createMedicaidService");
    String sql = " create table medicaidservice( " +
        "recnum int DEFAULT nextval('medicaidservice_recnum_seq'::text) NOT NULL, " +
        "mcservsidno char(9) NOT NULL, " +
        "mcservbillno int NOT NULL, " +
        "mcservlname char(60) NOT NULL, " +
        "mcservfname char(35), " +
        "mcservmidname char(25), " +
        "mcservsuffix char(10), " +
        "mcservmedicaidnum char(13), "+
        "mcservssn char(9), "+
        "mcservprodqual char(2), "+
        "mcservprodid char(48), "+
        "mcservamount money, "+
        "mcservunit char(2), "+
        "mcservquantity double precision, "+
        "mcservespdt char(1), "+
        "mcservfamily char(1), "+
        "mcservdate date, "+
        "mcprovcode char(2), "+
        "mcprovrefidcode char(50), "+
        "mcprovlname char(60), "+
        "mcprovfname char(35), "+
        "mcprovmidname char(25), "+
        "mcprovsuffix char(10), "+
        "mcprovssn char(9), "+
        "mcclaimsubid int, "+
        "mcclaimtotalcharges money, "+
        "mcclaimfacility char(2), "+
        "mcclaimprovsign char(1), "+
        "mcclaimbenefits char(1), "+
        "mcclaimrelease char(1), "+
        "mcclaimprogram char(3), "+
        "mcclaimdelay char(2), "+
        "mcclaiminitialdate date, "+
        "mcclaimlastseendate date, "+
        "mcclaimservauthor char(1), "+
        "mcclaimpriorauthor char(50), "+
        "mcclaimepsdt char(1), "+
        "mcclaimcond char(2), "+
        "mcclaimhealthcarecode char(10), "+
        "mcservchangedate timestamp, "+
        "mcservtransactcode int, "+
        "mcservsent char(1), "+
        "mcservtransmitdate timestamp, "+
        "mcservepsdt char(1), "+
        "mcclaimprovaccept char(1), "+
        "mcclaimpatientsign char(1), "+
        "mcclaimhealthcarecode2 char(10), "+
        "mcclaimhealthcarecode3 char(10), "+
        "mcclaimhealthcarecode4 char(10), "+
        "mcservdiagnosisref char(1), "+
        "mcservdiagnosisref2 char(1), "+
        "mcservdiagnosisref3 char(1), "+
        "mcservdiagnosisref4 char(1) );"+
    "create sequence medicaidservice_recnum_seq start 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      dLink.executeUpdate(sql, true);
    }
    catch (SQLException e) {
      System.out.println("In create MedicaidSERVICE and EXCEPTION: " +
                         e.toString() + ": " + sql);
    }
  }

  /**
   * The tables are only created when the probe query throws. A null result set is logged and
   * treated as a missing table, but nothing is created in that case.
   */
  private void execMedicaidTest() {
    System.out.println(SOURCE + ".execMedicaidTest");
    String query = "select * from medicaid limit 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      rs = dLink.executeQuery(query, true);
      if (rs == null) {
        System.out.println("Table not found. ");
        return;
      }
      else {
        System.out.println("In execMedicaidTest and medicaid table was present.");
        return;

      }
    }
    catch (SQLException ex) {
      String message = "SQL Exception - Executing Query: " + ex;
      System.out.println("In Exec Query: " + message);
      System.out.println("QUERY FOR ABOVE ERROR IS " + query);
      // All three tables are created together on one failed probe of medicaid. Each create method
      // logs its own SQLException and returns, so one failure does not stop the next.
      createMedicaid();
      createMedicaidDefaults();
      createMedicaidService();
    }
  }

  /**
   * Each probe selects a column that later schema versions added. A SQLException is read as
   * "column missing" and triggers the matching ALTER, whatever its real cause. makeString is
   * called only to touch the value.
   */
  private void execVisionHearingTest() {
    System.out.println(SOURCE + ".execVisionHearingTest");
    String query = "select recnum,visuspcond from vision limit 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      rs = dLink.executeQuery(query, true);
      if (rs == null) {
        System.out.println("Table not found. ");
      }
      else {
        if (rs.first()) {
          makeString(rs.getString("visuspcond") );
        }
      }
    }
    catch (SQLException ex) {
      System.out.println(
          "Couldn't find the suspected condition elements in the vision table.");
      ex.printStackTrace();
      // Type 1 adds visc, visuspcond and visuspcondcare in one statement, so visc and
      // visuspcondcare are assumed missing whenever visuspcond is.
      UpdateVisionTable(1);
    }

    query = "select recnum,vinearright,vinearleft from vision limit 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      rs = dLink.executeQuery(query, true);
      if (rs == null) {
        System.out.println("Table not found. ");
      }
      else {
        if (rs.first()) {
          // Only vinearleft is read, but vinearright is selected too, so a missing column of
          // either kind throws and sends control to the type 2 alter.
          makeString(rs.getString("vinearleft") );
        }
      }
    }
    catch (SQLException ex) {
      System.out.println(
          "Couldn't find the suspected condition elements in the vision table.");
      ex.printStackTrace();
      UpdateVisionTable(2);
    }

    query = "select recnum,hrsuspcond from hearing limit 1";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      rs = dLink.executeQuery(query, true);
      if (rs == null) {
        System.out.println("Table not found. ");
      }
      else {
        if (rs.first()) {
          makeString(rs.getString("hrsuspcond") );
        }
      }
    }
    catch (SQLException ex) {
      System.out.println(
          "Couldn't find the suspected condition elements in the hearing table.");
      ex.printStackTrace();
      UpdateHearingTable();
    }

  }

  /**
   * type 1 adds the suspected-condition columns; type 2 adds the near-vision columns. Any other
   * value runs nothing.
   */
  private void UpdateVisionTable(int type) {
    System.out.println(SOURCE + ".UpdateVisionTable");
    String query = "";
    String query2 = "";
    String query3 = "";
    if (type == 1) {
      query = "ALTER TABLE vision ADD ( visc char(2), visuspcond char(5), visuspcondcare char(2) )";
    }
    else if (type == 2) {
      query = "ALTER TABLE vision ADD vinearright char(5)";
      query2 = "ALTER TABLE vision ADD vinearleft char(5)";
    }
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      if (type == 1) {
        dLink.executeUpdate(query, true);
      }
      else if (type == 2) {
        // The two ADDs run one after another in the same try. If the first throws, for example
        // because vinearright already exists, vinearleft is never added.
        dLink.executeUpdate(query, true);
        dLink.executeUpdate(query2, true);
      }
    }
    catch (SQLException ex) {
      System.out.println(" Failure to update the vision table: \n" + query);
      ex.printStackTrace();
    }
  }

  private void UpdateHearingTable() {
    System.out.println(SOURCE + ".UpdateHearingTable");
    String query = "ALTER TABLE hearing ADD ( hrsc char(2), hrsuspcond char(5),hrsuspcondcare char(2) )";
    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());
      }
      dLink.executeUpdate(query, true);

    }
    catch (SQLException ex) {
      System.out.println(" Failure to update the hearing table: \n" + query);
      ex.printStackTrace();
    }
  }

  /**
   * A failed date dialog or formatter shows an error and falls through with an empty string, so
   * the field can be cleared rather than left unchanged.
   */
  private void showDate(JTextField datetxt) {
	System.out.println(SOURCE + ".showDate");
    String curDateStr = du.noNull(datetxt.getText() );

    String newDateStr = "";
    try {
      // The dialog is placed at one tenth of du's width and height from the top-left.
      GetADate newDate = new GetADate(curDateStr, "Screening Date", du.getWidth() / 10, du.getHeight() / 10, null);
      newDateStr = newDate.UsersInputDate;
    }
    catch (Exception e) {
      String message = "Could not find class GetADate";
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
	  
    }
    // The dialog can return null, for example when it is cancelled. It is mapped to "" so
    // FormatDate and makeDate never receive null.
    if (newDateStr == null) {
      newDateStr = "";
    }

    String formDateStr = "";
    try {
      FormatDate fd = new FormatDate(newDateStr);
      formDateStr = fd.returnFormattedDate;
    }
    catch (Exception e) {
      String message = "Could not find class FormatDate";
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }

    String finDateStr = MiscFunctions.makeDate(formDateStr,"/", 11, 8, 9);

    datetxt.setText(finDateStr);
  }

  /**
   * Popups are passed CURRENTROW and CURRENTCOLUMN, which getTheLocation(me) sets from the event.
   * The toggle and Y/N cases instead use the table's selected row and column, so both pairs must
   * refer to the same cell.
   */
  private void masterTable_mousePressed(MouseEvent me) {

    if (masterTable != null) {

      final int col = masterTable.getSelectedColumn();
      final int row = masterTable.getSelectedRow();
      getTheLocation(me);
      String currentStudentName = "";
      String currentStudentLName = "";
      String currentStudentFName = "";
      String currentStudentMidName = "";
      String currentStudentSuffix = "";

      String currentStudentSID = "";
      String currentStudentGrade = "";

      switch (col) {

        // Column 0 holds a checkbox. Its value is compared as text, so anything other than "false"
        // is flipped to false, including null-like or unexpected values.
        case 0:
          String value = masterTable.getValueAt(row, col).toString().trim();
          if (value.equals("false")) {
            masterTable.setValueAt(new Boolean(true), row, col);
          }
          else {
            masterTable.setValueAt(new Boolean(false), row, col);
          }
          break;

        case 6:
          String ecrVRF = "VRF";
          buildPopup2("YN", CURRENTROW, CURRENTCOLUMN, ecrVRF);
          break;

        case 7:
          String testA = masterTable.getValueAt(row, col).toString().trim();
          // substring(0,1) needs a non-empty cell. An empty or whitespace-only value throws
          // StringIndexOutOfBoundsException here, and in the same check for column 21.
          String firstCharA = testA.substring(0,1);
          // A cell starting with "N" is set to "Y" before the dialog opens, and the dialog is
          // given "N". Any other value is passed to the dialog unchanged.
          if (firstCharA.equals("N")) {
            masterTable.getValueAt(row, col).toString().
                trim();
            masterTable.setValueAt("Y", row, col);
            buildSuspectedCondition("N");
          }
          else {
            buildSuspectedCondition(testA);
          }
          break;

        case 8:
          String ecrAR = "AC-R";
          buildPopup2("ACR", CURRENTROW, CURRENTCOLUMN, ecrAR);
          break;

        case 9:
          String ecrAL = "AC-L";
          buildPopup2("ACR", CURRENTROW, CURRENTCOLUMN, ecrAL);
          break;

        case 10:
          String ecrMF = "MF";
          buildPopup2("PF", CURRENTROW, CURRENTCOLUMN, ecrMF);
          break;

        case 11:
          String ecrMB = "MB";
          buildPopup2("MB", CURRENTROW, CURRENTCOLUMN, ecrMB);
          break;

        case 12:
          String ecrCV = "CV";
          buildPopup2("PF", CURRENTROW, CURRENTCOLUMN, ecrCV);
          break;

        case 13:
          String ecr2R = "N-R";
          buildPopup2("ACR", CURRENTROW, CURRENTCOLUMN, ecr2R);
          break;

        case 14:
          String ecr2L = "N-L";
          buildPopup2("ACR", CURRENTROW, CURRENTCOLUMN, ecr2L);
          break;

        case 15:
          String ecr2PN = "PN";
          buildPopup2("YN", CURRENTROW, CURRENTCOLUMN, ecr2PN);
          break;

        case 16:
          String ecrGL = "GL";
          buildPopup2("YN", CURRENTROW, CURRENTCOLUMN, ecrGL);
          break;

        case 17:
          String ecrTOOL = "TOOL";
          buildPopup2("TOOL", CURRENTROW, CURRENTCOLUMN, ecrTOOL);
          break;

        case 18:
          String ecrPlusLens = "Plus Lens";
          buildPopup2("PF", CURRENTROW, CURRENTCOLUMN, ecrPlusLens);
          break;

        case 20:
          String ecrHRF = "HRF";
          buildPopup2("YN", CURRENTROW, CURRENTCOLUMN, ecrHRF);
          break;

        case 21:
          String testB = masterTable.getValueAt(row, col).toString().trim();
          String firstCharB = testB.substring(0,1);
          if (firstCharB.equals("N")) {
            masterTable.getValueAt(row, col).toString().trim();
            masterTable.setValueAt("Y", row, col);
            buildSuspectedCondition("N");
          }
          else {
            buildSuspectedCondition(testB);
		  }
          break;

        case 22:
          String ecrHR0 = "HR-0.5khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHR0);
          break;

        case 23:
          String ecrHL0 = "HL-0.5khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHL0);
          break;

        case 24:
          String ecrHR1 = "HR-1khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHR1);
          break;

        case 25:
          String ecrHL1 = "HL-1khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHL1);
          break;

        case 26:
          String ecrHR2 = "HR-2khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHR2);
          break;

        case 27:
          String ecrHL2 = "HL-2khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHL2);
          break;

        case 28:
          String ecrHR4 = "HR-4khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHR4);
          break;

        case 29:
          String ecrHL4 = "HL-4khz";
          buildPopup2("HR", CURRENTROW, CURRENTCOLUMN, ecrHL4);
          break;

        // currentStudentName is always "" here, since nothing in this method assigns it before the
        // comments popup opens.
        case 32:
          getUserPopup(currentStudentName, "VISION COMMENTS", CURRENTROW,
                       CURRENTCOLUMN);
          break;

        case 33:
          getUserPopup(currentStudentName, "HEARING COMMENTS", CURRENTROW,
                       CURRENTCOLUMN);
          break;

      } //end switch mouseclicks

    } //end if != null
  }

  private Vector setHeaderInfo() {
	System.out.println(SOURCE + ".setHeaderInfo");
    Vector returnVector = new Vector();

    String districtName = "";
    String schoolName = "";
    String districtAddy = "";
    String schoolPhone = "";
    String schoolAddy = "";
    String selectDistrict = "";
    String schoolLocation = "";

    // Single quotes are doubled so DISTRICT can sit inside an SQL string literal, and null stays
    // null. In the query a null then prints as the text null.
    String SetupDist = DISTRICT == null ? null : DISTRICT.replace("'", "''");
    // quotes escaped for use inside SQL string literals
    String safeYear = YEAR == null ? null : YEAR.replace("'", "''");

    // The district header row is the sponsor record whose spschool is '700'; YEAR and DISTRICT are
    // quote-doubled above so a single quote in either ends up inside the string literal instead of
    // closing it.
    selectDistrict = "select spdistrict, spschool, spname, spmaddress1, spstate, " +
        "spmcity, spmzip, spphone1, spphone2 from sponsor where " +
        "spschool = '700' and spyear = '" + safeYear + "' and spdistrict = '" +
        SetupDist + "' order by spschool LIMIT 1";
    System.out.println(selectDistrict);

    Vector schools = new Vector();
    ResultSet schoolsRS;

    try {
      if (dLink == null) {
        dLink = new PCLDataLink(master.getConnection());

      }
      schoolsRS = dLink.executeQuery(selectDistrict, true);

      // If executeQuery returns null, this line throws NullPointerException, which the
      // SQLException handler does not catch.
      if (schoolsRS.first()) {
        schoolsRS.first();
        // With LIMIT 1 this loop runs at most once. districtName and schoolName both come from
        // spname of the same row.
        do {
          districtName = makeString(schoolsRS.getString("spname"));
          schoolName = makeString(schoolsRS.getString("spname"));
          districtAddy = makeString(schoolsRS.getString("spmaddress1")) + ", " +
              makeString(schoolsRS.getString("spmcity")) + ", " + makeString(
              schoolsRS.getString("spstate")) + " " + makeString(schoolsRS.
              getString("spmzip"));
          schoolAddy = makeString(schoolsRS.getString("spmaddress1"));
          schoolLocation = makeString(schoolsRS.getString("spmcity")) + ", " +
              makeString(schoolsRS.getString("spstate")) + " " + makeString(
              schoolsRS.getString("spmzip"));
          // The two phone columns are joined without a separator before formatPhone reformats the
          // combined digits.
          schoolPhone = makeString(schoolsRS.getString("spphone1")) +
              makeString(schoolsRS.getString("spphone2"));
          schoolPhone = formatPhone(schoolPhone);
        }
        while (schoolsRS.next());
        schoolsRS.close();
      }
    }
    catch (SQLException sqle) {
      System.out.println("SQLException: " + sqle);
    }

    // A school other than '700' gets a second lookup that overwrites only the school fields, so
    // district name and address keep the '700' row values. When SCHOOL is '700', the school fields
    // repeat the district row.
    if (! (SCHOOL.equals("700"))) {

      selectDistrict = "select spdistrict, spschool, spname, spmaddress1, spstate, " +
          "spmcity, spmzip, spphone1, spphone2 from sponsor where " +
          "spschool = '" + SCHOOL.replace("'", "''") + "' and spyear = '" + safeYear + "' and spdistrict = '" +
          SetupDist + "' order by spschool LIMIT 1";

      try {
        if (dLink == null) {
          dLink = new PCLDataLink(master.getConnection());

        }
        schoolsRS = dLink.executeQuery(selectDistrict, true);

        if (schoolsRS.first()) {
          schoolsRS.first();
          do {
            schoolName = makeString(schoolsRS.getString("spname"));
            schoolAddy = makeString(schoolsRS.getString("spmaddress1"));
            // This location joins state and zip with ", ", while the district branch above uses a
            // space, so the same city can print two ways depending on SCHOOL.
            schoolLocation = makeString(schoolsRS.getString("spmcity")) + ", " +
                makeString(schoolsRS.getString("spstate")) + ", " + makeString(
                schoolsRS.getString("spmzip"));
            schoolPhone = makeString(schoolsRS.getString("spphone1")) +
                makeString(schoolsRS.getString("spphone2"));
            schoolPhone = formatPhone(schoolPhone);
          }
          while (schoolsRS.next());
          schoolsRS.close();
        }
      }
      catch (SQLException sqle) {
        System.out.println("SQLException: " + sqle);
      }
    }

    // Callers read the header by position: district name, district address, school name, school
    // address, school location, school phone. The vector always holds six entries, left as empty
    // strings when a lookup finds no row or throws.
    returnVector.add(districtName);
    returnVector.add(districtAddy);
    returnVector.add(schoolName);
    returnVector.add(schoolAddy);
    returnVector.add(schoolLocation);
    returnVector.add(schoolPhone);

    System.out.println("in setup header and header = " + returnVector);
    return returnVector;
  }

}
