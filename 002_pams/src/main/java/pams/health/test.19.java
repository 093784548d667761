package pams.health;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.misc.PAMSFrame;

public class test extends JFrame implements MouseListener, PopupMenuListener, ItemListener {
  private Statement stmt;
  private Connection mycoconn = null;
  private Master master;
  private String setupYear = "";
  private String setupSchoolNum = "";
  private String setupSchoolName = "";
  private String setupDistrict = "";
  private String setupGradeF = "";
  private String setupGradeT = "";


  JLabel Name = new JLabel();
  JLabel ChangeDate = new JLabel();

  JTextArea StudentAddText = new JTextArea(8,1);
  JTextArea PhysicalAddText = new JTextArea(8,1);
  JTextArea EmergAddText = new JTextArea(8,1);
  JTextArea MotherAddText = new JTextArea(8,1);
  JTextArea FatherAddText = new JTextArea(8,1);
  JTextArea GuardianAddText = new JTextArea(8,1);

  JTextField EntryDateField = new JTextField();
  JTextField LeaveDateField = new JTextField();
  JTextField SBLCField = new JTextField();
  JTextField SchoolIDField = new JTextField();
  JTextField USEntryField = new JTextField();
  JTextField YearField = new JTextField();
  JTextField DistrictIDField = new JTextField();

  JTextField StudentNameField = new JTextField();
  JTextField EmergencyField = new JTextField();
  JTextField ClubsField = new JTextField();
  JTextField SpecCodesField = new JTextField();
  JTextField MotherField = new JTextField();
  JTextField FatherField = new JTextField();
  JTextField ResidesField = new JTextField();
  JTextField CounselorField = new JTextField();
  JTextField HomeroomField = new JTextField();
  JTextField GuardianField = new JTextField();
  JTextField AlarmField = new JTextField();
  JTextField IHPDateField = new JTextField();
  JTextField BseTseField = new JTextField();
  JTextField MedicalCardField = new JTextField();

  JTextField RaceField = new JTextField();
  JTextField SSNField = new JTextField();
  JTextField PhysicianPhoneField = new JTextField();
  JTextField PhysicianField = new JTextField();
  JTextField GradeField = new JTextField();
  JTextField TransportationField = new JTextField();
  JTextField BirthDateField = new JTextField();
  JTextField SidnoField = new JTextField();
  JTextField GenderField = new JTextField();

  private void WeightReport_actionPerformed(ActionEvent e) {

    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try {
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and hedistrict = '"+ setupDistrict+"' ";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and heschool = '"+schoolS+"' ";
      }

      String imquery = "SELECT * FROM weight, health where hesidno = wesidno "+districtQuery+schoolQuery+"ORDER BY helname, hefname";
      if (mycoconn == null)
        getConnection();

      heWeightReport form = new heWeightReport(master,imquery,setupYear,setupDistrict,
                                      setupSchoolNum+" "+setupSchoolName,"");
    }
    catch(Exception ee) {
      ee.printStackTrace();
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
  private void StudentListReport_actionPerformed(ActionEvent e) {

    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try {
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " stdistrict = '"+ setupDistrict+"' ";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '"+schoolS+"' ";
      }

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1"))
          grquery = " and stgrade = '-1' ";
        else
          grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '"+setupGradeT+"')) ";
      }
      else
        grquery = " and (stgrade >= '"+setupGradeF+"' and stgrade <= '"+setupGradeT+"') ";

      String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stgfname, stglname, stgmidname, stgsuffix, stschool, stgrade, stethnic, stgender, stsidno, staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, sthphone, sthphone1 FROM stu0001 where "+districtQuery+schoolQuery+grquery+"and styear = '"+setupYear+"' and stold != 'Y' and stldate is null "
                      +"ORDER BY stlname, stfname, stmidname, stsuffix";
      System.out.println("setupYear, setupDistrict= "+setupYear+", "+setupDistrict);
      String gradeRange = "GRADE FROM: "+setupGradeF+"   TO: "+setupGradeT;

      if (mycoconn == null)
        getConnection();

      heStudentListReport sform = new heStudentListReport(stquery,setupYear,setupDistrict,
                                      setupSchoolNum+" "+setupSchoolName,gradeRange, mycoconn);
    }
    catch(Exception ee) {
      ee.printStackTrace();
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

  }
  private void AsthmaReport_actionPerformed(ActionEvent e) {

    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try {
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and stdistrict = '"+ setupDistrict+"' ";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '"+schoolS+"' ";
      }

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1"))
          grquery = " and stgrade = '-1' ";
        else
          grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '"+setupGradeT+"')) ";
      }
      else
        grquery = " and (stgrade >= '"+setupGradeF+"' and stgrade <= '"+setupGradeT+"') ";

      String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stschool, stgrade, stethnic, stgender, stsidno, heasthma, heasthmamild, heasthmamoderate, heasthmasevere, heasthmamedicationy, heasthmamedication FROM stu0001, health where hesidno = stsidno "+districtQuery+schoolQuery+grquery+
                      "and (heasthma != '' or heasthma is not null or "+
                      "heasthmamild != '' or heasthmamild is not null or "+
                      "heasthmamoderate != '' or heasthmamoderate is not null or "+
                      "heasthmasevere != '' or heasthmasevere is not null or "+
                      "heasthmamedicationy != '' or heasthmamedicationy is not null or "+
                      "heasthmamedication != '' or heasthmamedication is not null) "+
                      "and styear = '"+setupYear+"' and stold != 'Y' and stldate is null "+
                      "ORDER BY stlname, stfname, stmidname, stsuffix";
      System.out.println("setupYear, setupDistrict= "+setupYear+", "+setupDistrict);
      String gradeRange = "GRADE FROM: "+setupGradeF+"   TO: "+setupGradeT;

      if (mycoconn == null)
        getConnection();

      heAsthmaReport sform = new heAsthmaReport(stquery,setupYear,setupDistrict,
                                      setupSchoolNum+" "+setupSchoolName,gradeRange, mycoconn);
    }
    catch(Exception ee) {
      ee.printStackTrace();
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

  }
  private void AllergiesReport_actionPerformed(ActionEvent e) {

    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try {
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and stdistrict = '"+ setupDistrict+"' ";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '"+schoolS+"' ";
      }

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1"))
          grquery = " and stgrade = '-1' ";
        else
          grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '"+setupGradeT+"')) ";
      }
      else
        grquery = " and (stgrade >= '"+setupGradeF+"' and stgrade <= '"+setupGradeT+"') ";

      String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stschool, stgrade, stethnic, stgender, stsidno, heallergiesinsect, heallergiesfoods, heallergiesdrugs, heallergiesanimals, heallergiesplants, hemedicationallergicy, hemedicationallergic, heallergiesdescription FROM stu0001, health where hesidno = stsidno "+districtQuery+schoolQuery+grquery+
                      "and (heallergiesinsect != '' or heallergiesinsect is not null or "+
                      "heallergiesfoods != '' or heallergiesfoods is not null or "+
                      "heallergiesdrugs != '' or heallergiesdrugs is not null or "+
                      "heallergiesanimals != '' or heallergiesanimals is not null or "+
                      "heallergiesplants != '' or heallergiesplants is not null or "+
                      "heallergiesdescription != '' or heallergiesdescription is not null or "+
                      "hemedicationallergicy != '' or hemedicationallergicy is not null or "+
                      "hemedicationallergic != '' or hemedicationallergic is not null) "+
                      "and styear = '"+setupYear+"' and stold != 'Y' and stldate is null "+
                      "ORDER BY stlname, stfname, stmidname, stsuffix";
      if (mycoconn == null)
        getConnection();

      String gradeRange = "GRADE FROM: "+setupGradeF+"   TO: "+setupGradeT;

      heAllergiesReport sform = new heAllergiesReport(stquery,setupYear,setupDistrict,
                                      setupSchoolNum+" "+setupSchoolName,gradeRange, mycoconn);
    }
    catch(Exception ee) {
      ee.printStackTrace();
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

  }
  private void DietReport_actionPerformed(ActionEvent e) {
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try {
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and stdistrict = '"+ setupDistrict+"' ";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '"+schoolS+"' ";
      }
      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1"))
          grquery = " and stgrade = '-1' ";
        else
          grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '"+setupGradeT+"')) ";
      }
      else
        grquery = " and (stgrade >= '"+setupGradeF+"' and stgrade <= '"+setupGradeT+"') ";

      String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stschool, stgrade, stethnic, stgender, stsidno, hedietblended, hedietlowsalt, hedietlowfat, hedietsupplement, hedietliquid, hedietsoft, hedietdescription, heallergiesdescription FROM stu0001, health where hesidno = stsidno "+districtQuery+schoolQuery+grquery+
                      "and (hedietblended != '' or hedietblended is not null or "+
                      "hedietsoft != '' or hedietsoft is not null or "+
                      "hedietlowsalt != '' or hedietlowsalt is not null or "+
                      "hedietlowfat != '' or hedietlowfat is not null or "+
                      "hedietsupplement != '' or hedietsupplement is not null or "+
                      "hedietliquid != '' or hedietliquid is not null or "+
                      "hedietdescription != '' or hedietdescription is not null) "+
                      "and styear = '"+setupYear+"' and stold != 'Y' and stldate is null "+
                      "ORDER BY stlname, stfname, stmidname, stsuffix";
      if (mycoconn == null)
        getConnection();
      String gradeRange = "GRADE FROM: "+setupGradeF+"   TO: "+setupGradeT;

      heDietReport sform = new heDietReport(stquery,setupYear,setupDistrict,
                                      setupSchoolNum+" "+setupSchoolName,gradeRange, mycoconn);
    }
    catch(Exception ee) {
      ee.printStackTrace();
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

  }
  private void IHPReport_actionPerformed(ActionEvent e) {

    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try {
      String schoolS = "";
      String grquery = "";
      String schoolQuery = "";
      String districtQuery = " and stdistrict = '"+ setupDistrict+"' ";

      if (!setupSchoolNum.equals("700")) {
        schoolS = setupSchoolNum;
        schoolQuery = " and stschool = '"+schoolS+"' ";
      }

      if (setupGradeF.equals("-1")) {
        if (setupGradeT.equals("-1"))
          grquery = " and stgrade = '-1' ";
        else
          grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '"+setupGradeT+"')) ";
      }
      else
        grquery = " and (stgrade >= '"+setupGradeF+"' and stgrade <= '"+setupGradeT+"') ";

      String stquery = "SELECT stfname, stlname, stmidname, stsuffix, hebsetsedate, stschool, stethnic, stgender, stgrade, stbirthdate, hephysician, hephysicianphone, heihpdate, hemedicalcard FROM stu0001, health where hesidno = stsidno "+districtQuery+schoolQuery+grquery+
                      "and styear = '"+setupYear+"' and stold != 'Y' and stldate is null "+
                      "ORDER BY stlname, stfname, stmidname, stsuffix";

      if (mycoconn == null)
        getConnection();
      String gradeRange = "GRADE FROM: "+setupGradeF+"   TO: "+setupGradeT;

      heIHPReport sform = new heIHPReport(stquery,setupYear,setupDistrict,
                                      setupSchoolNum+" "+setupSchoolName,gradeRange, mycoconn);
    }
    catch(Exception ee) {
      ee.printStackTrace();
    }
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

  }
  public void getStatement() {
      try {
          stmt = PAMSFrame.getConnection().createStatement();
      } catch (SQLException e) {
          String message = "Statement SQL Exception: "+e.getMessage();
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
  }
  private void clearFields() {
    Name.setText("");

    //Text Fields reset...
    StudentNameField.setText("");
    GuardianField.setText("");
    FatherField.setText("");
    MotherField.setText("");
    EmergencyField.setText("");
    ResidesField.setText("");
    HomeroomField.setText("");
    CounselorField.setText("");
    SpecCodesField.setText("");
    ClubsField.setText("");
    AlarmField.setText("");
    ChangeDate.setText("");
    SidnoField.setText("");

    SSNField.setText("");
    GenderField.setText("");
    GradeField.setText("");
    RaceField.setText("");

    BirthDateField.setText("");
    TransportationField.setText("");
    PhysicianField.setText("");
    IHPDateField.setText("");
    BseTseField.setText("");
    PhysicianPhoneField.setText("");
    MedicalCardField.setText("");
    EntryDateField.setText("");
    LeaveDateField.setText("");
    USEntryField.setText("");
    SBLCField.setText("");
    SchoolIDField.setText("");
    DistrictIDField.setText("");
    YearField.setText("");

    //Text Areas reset...
    StudentAddText.setText("");
    PhysicalAddText.setText("");
    EmergAddText.setText("");
    MotherAddText.setText("");
    FatherAddText.setText("");
    GuardianAddText.setText("");
  }

}
