package pams.health;

import PamsCoreLib.health.heStudent;
import java.awt.Color;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuListener;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.DataLink;
import pams.misc.miscAgeCalc;

public class heHealthSystem
    extends JFrame
    implements MouseListener, PopupMenuListener, ItemListener {

  public String progN = "heHealthSystem";
  public boolean DEBUG20071231 = false;

  public discUtil du;

  private DataLink dLink = null;

  private String LUNCH = "";

  private Color white = new Color(255, 255, 255);
  private Color lgtyellow = new Color(250, 251, 206); //light yellow
  private Color lgtgreen = new Color(204, 255, 204); //light green

  private Master master;
  private String setupDistrict = "";

  private heStudent CurrentStudent;

  private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");

  private ResultSet stuRs = null;

  private Color red = Color.red;
  private Color brightgreen = Color.green;

  private String userLogin = "NOLOGIN";
  private String userIP = "";

  private JPanel Scoliosis2Panel = new JPanel();
  private JPanel Dental2Panel = new JPanel();

  private JTextField SidnoField = new JTextField(); //used by scalio and dental set up methods
  private JTextField IHPDateField = new JTextField();
  private JTextField RaceField = new JTextField();

  private JTextField GradeField = new JTextField();
  private JTextField BirthDateField = new JTextField();

  class ComboString {
    String str;

    ComboString(String str) {
      this.str = str;
    }

    public String toString() {
      return str;
    }
  }

  private void getSPEDData() {
    if (DEBUG20071231) {
      System.out.println(progN + "-In getSPEDData()");
    }
    IHPDateField.setBackground(Color.white);

    ResultSet spedRs = null;
    try {
      //need to check for SPED

      String spedsidno = "";
      if (stuRs != null) {
        spedsidno = stuRs.getString("stsidno");
      }
      else {
        if (DEBUG20071231) {
          System.out.println(progN + "-spedsidno is blank");
        }
      }
      if (!spedsidno.equals("")) {
        spedsidno = spedsidno.trim();
      }
      System.out.println(spedsidno);
      String spedQuery =
          "SELECT seihpdate FROM specialed where sesidno = '" +
          CurrentStudent.get("stsidno") +
          "' and sedistrict = '" + setupDistrict + "' " +
          "ORDER BY seihpdate";
      if (DEBUG20071231) {
        System.out.println(progN + "-spedQuery = " + spedQuery);
      }

      if (dLink == null) {
        dLink = new DataLink(master);
      }

      spedRs = dLink.executeQuery(spedQuery, true);

      String date = "";
      Date tempDate = null;

      if (spedRs.first()) {
        if (DEBUG20071231) {
          System.out.println(progN + "-sped has a first");
        }
        spedRs.last(); //only want the last entry which is the newest
        tempDate = spedRs.getDate("seihpdate");
        if (DEBUG20071231) {
          System.out.println(progN + "-tempDate = " + tempDate);
        }
        if (tempDate != null) {
          date = displayf.format(tempDate);
        }
        else {
          date = "";
        }
        if (DEBUG20071231) {
          System.out.println(progN + "-date = " + date);
        }

        //make red if the IHP date is still in the future
        Date today = new Date();
        if (tempDate != null && tempDate.after(today)) {
          IHPDateField.setBackground(Color.red);
          IHPDateField.setForeground(Color.black);
          IHPDateField.setText(displayf.format(tempDate));
        }
      }
      else {
        IHPDateField.setBackground(Color.white);
        IHPDateField.setForeground(Color.black);
        IHPDateField.setText("");
      }
      spedRs.close();
    }
    catch (Exception se) {
      String message = "Exception in getSPEDData(): " + se.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error",
                                    JOptionPane.OK_OPTION);
      System.out.println(progN + "Error in getSPEDData()");
    }
  }

  private void ScoliosisSetup() {
    String stHeaders = "D, GR, DATE, PASS, RF, KM, F-UP 1, COMMENTS, NURSE, S, RECNUM";
    String stTooltip =
        "DELETE RECORD, GRADE, DATE, PASS, REFFERRED TO PHYSICIAN, KID MED, FOLLOW UP DATE 1, COMMENTS, NURSE, SAVE RECORD, RECNUM";

    //create headers array and tooltip array
    Vector headerV = new Vector(1, 1);
    headerV = createTableHeaders(stHeaders, headerV);
    Vector tipsV = new Vector(1, 1);
    tipsV = createTableHeaders(stTooltip, tipsV);

    int w = this.getWidth();
    int m = 7;
    if (w > 800) {
      m = 9;
    }
    int[] widths = {
        4 * m, 4 * m, 11 * m, 10 * m, 7 * m, 7 * m, 11 * m,
        55 * m, 25 * m, 4 * m, 4 * m};
    Color[] colors = {
        red, lgtyellow, white, white, white, white, lgtgreen, lgtyellow,
        lgtyellow, brightgreen, white};

    //make the data vector for the table
    Vector dataV = new Vector(1, 1);

    ResultSet scRs = null;
    try {
      SidnoField.getText().toString().trim();
      String scQuery =
          "SELECT * FROM scoliosis where slsidno = '" +
          CurrentStudent.get("stsidno") +
          "' and sl" +
          "district = '" + setupDistrict + "' " +
          "ORDER BY slscreendate DESC";
      if (DEBUG20071231) {
        System.out.println(progN + "-scQuery = " + scQuery);
      }

      if (dLink == null) {
        dLink = new DataLink(master);
      }

      scRs = dLink.executeQuery(scQuery, true);

      //first row is always a create row  -------------
      String deleteS = "";
      String gradeS = ""; //nothing entered yet
      String dateS = "";
      String pass = "";
      String rf = "";
      String km = "";
      String followUpDate1S = "";
      String commentsS = "";
      String saveS = "";
      String recnumS = "";
      String nurse = ""; //nothing entered yet

      Vector rowV = new Vector(1, 1);
      rowV.addElement(deleteS);
      rowV.addElement(makeString(GradeField.getText().toString()));
      rowV.addElement(dateS);
      rowV.addElement(pass);
      rowV.addElement(rf);
      rowV.addElement(km);
      rowV.addElement(followUpDate1S);
      rowV.addElement(commentsS);
      rowV.addElement(nurse);
      rowV.addElement(saveS);
      rowV.addElement(recnumS);
      dataV.addElement(rowV);

      //after first row --------------
      scRs.beforeFirst();
      while (scRs.next()) {

        gradeS = makeString(scRs.getString("slgrade"));

        Date tempDate = scRs.getDate("slscreendate");

        if (tempDate != null) {
          dateS = displayf.format(tempDate);
        }
        else {
          dateS = "";
        }
        dateS = makeString(dateS);

        pass = makeString(scRs.getString("slpass"));
        if (du.isStringEq("P", pass, true)) {
          pass = "Pass";
        }
        else if (du.isStringEq("F", pass, true)) {
          pass = "Fail";
        }
        else if (du.isStringEq("A", pass, true)) {
          pass = "Attempted";
        }
        else if (du.isStringEq("*", pass, true)) {
          pass = "Not Tested";
        }
        else if (du.isStringEq("Y", pass, true)) {
          pass = "Pass";
        }
        else if (du.isStringEq("N", pass, true)) {
          pass = "Fail";
        }
        else if (du.isStringEq("Yes", pass, true)) {
          pass = "Pass";
        }
        else if (du.isStringEq("No", pass, true)) {
          pass = "Fail";
        }
        else {
          pass = "";
        }

        rf = makeString(scRs.getString("slrf"));
        if (du.isStringEq("Y", rf, true)) {
          rf = "Yes";
        }
        else if (du.isStringEq("N", rf, true)) {
          rf = "No";
        }
        else {
          rf = "";
        }

        km = makeString(scRs.getString("slkm"));
        if (du.isStringEq("*", km, true)) {
          km = "*";
        }
        else if (du.isStringEq("", km, true)) {
          km = "";
        }
        else {
          km = "";
        }

        tempDate = scRs.getDate("slfollowdate");
        if (tempDate != null) {
          followUpDate1S = displayf.format(tempDate);
        }
        else {
          followUpDate1S = "";
        }
        followUpDate1S = makeString(followUpDate1S);

        commentsS = makeString(scRs.getString("slcomments"));
        recnumS = makeString(scRs.getString("recnum"));
        nurse = makeString(scRs.getString("slnurse"));

        rowV = new Vector(1, 1);
        rowV.addElement(deleteS);
        rowV.addElement(new ComboString(gradeS));
        rowV.addElement(dateS);
        rowV.addElement(pass);
        rowV.addElement(rf);
        rowV.addElement(km);
        rowV.addElement(followUpDate1S);
        rowV.addElement(commentsS);
        rowV.addElement(nurse);
        rowV.addElement(saveS);
        rowV.addElement(recnumS);
        dataV.addElement(rowV);
      }
      scRs.close();
    }

    catch (Exception se) {
      String message = "Exception in ScoliosisSetup(): " + se.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error",
                                    JOptionPane.OK_OPTION);
      System.out.println(progN + "Error in ScoliosisSetup()");
    }

    BuildTable(dataV, headerV, tipsV, widths, colors, Scoliosis2Panel,
               "Scoliosis");
  }

  private void DentalSetup() {
    String stHeaders =
        "D, GR, AGE, DATE,  CAVITIES, CARIES,  SEALANTS, # SEALANTS, TREATMENT, ETH, LUN, RF, KM, F-UP 1, COMMENTS, NURSE, S, RECNUM";
    String stTooltip =
        "DELETE RECORD, GRADE, AGE (AUTOMATICALLY CALCULATED), DATE OF SCREENING, UNTRATED CAVITIES, CARIES EXPERIENCE, SEALANTS, NUMBER OF SEALANTS, TREATMENT URGENCY, ETHNICITY, LUNCH STATUS, REFFERRED TO  DENTIST, KID MED, FOLLOW UP DATE 1, COMMENTS, NURSE, SAVE RECORD, RECNUM";

    //create headers array and tooltip array
    Vector headerV = new Vector(1, 1);
    headerV = createTableHeaders(stHeaders, headerV);
    Vector tipsV = new Vector(1, 1);
    tipsV = createTableHeaders(stTooltip, tipsV);

    int w = this.getWidth();
    int m = 7;
    if (w > 800) {
      m = 9;
    }
    int[] widths = {
        4 * m, 4 * m, 4 * m, 11 * m, 11 * m, 11 * m, 11 * m, 11 * m, 13 * m,
        4 * m, 4 * m, 7 * m, 7 * m, 11 * m, 55 * m, 25 * m, 4 * m, 4 * m};
    Color[] colors = {
        red, lgtyellow, lgtyellow, white, white, white, white, white, white,
        white, white, lgtyellow, lgtyellow, lgtgreen, lgtyellow, lgtyellow,
        brightgreen, white};

    //make the data vector for the table
    Vector dataV = new Vector(1, 1);

    ResultSet deRs = null;
    try {
      SidnoField.getText().toString().trim();
      String deQuery =
          "SELECT * FROM dental where desidno = '" +
          CurrentStudent.get("stsidno") +
          "' and dedistrict = '" + setupDistrict + "' " +
          "ORDER BY descreendate DESC";

      deRs = dLink.executeQuery(deQuery, true);

      //first row is always a create row  -------------
      String deleteS = "";
      String gradeS = ""; //nothing entered yet
      String age = ""; //nothing entered yet
      String dateS = "";
      String untreatedCavities = "";
      String caries = "";
      String sealants = "";
      String numberOfSealants = "";
      String treatmentNeeded = "";
      String ethnic = "";
      String lunch = "";
      String rf = "";
      String km = "";
      String followUpDate1S = "";
      String commentsS = "";
      String saveS = "";
      String recnumS = "";
      String nurse = ""; //nothing entered yet
      miscAgeCalc ager = null;
      try {

        ager = new miscAgeCalc(displayf.parse(BirthDateField.getText()),
                               displayf.parse(getToday()));

      }
      catch (ParseException pe) {
        System.out.println(pe);
      }
      int theage = ager.getAge();
      age = String.valueOf(theage);

      Vector rowV = new Vector(1, 1);
      rowV.addElement(deleteS);
      rowV.addElement(makeString(GradeField.getText().toString()));
      rowV.addElement(age);
      rowV.addElement(dateS);
      rowV.addElement(untreatedCavities);
      rowV.addElement(caries);
      rowV.addElement(sealants);
      rowV.addElement(numberOfSealants);
      rowV.addElement(treatmentNeeded);
      rowV.addElement(RaceField.getText());
      rowV.addElement(LUNCH);
      rowV.addElement(rf);
      rowV.addElement(km);
      rowV.addElement(followUpDate1S);
      rowV.addElement(commentsS);
      rowV.addElement(nurse);
      rowV.addElement(saveS);
      rowV.addElement(recnumS);
      dataV.addElement(rowV);

      //after first row --------------
      deRs.beforeFirst();
      while (deRs.next()) {

        gradeS = makeString(deRs.getString("degrade"));

        age = makeString(deRs.getString("deage"));

        Date tempDate = deRs.getDate("descreendate");

        if (tempDate != null) {
          dateS = displayf.format(tempDate);
        }
        else {
          dateS = "";
        }
        dateS = makeString(dateS);

        untreatedCavities = makeString(deRs.getString("deuntreatedcav"));
        caries = makeString(deRs.getString("decaries"));
        sealants = makeString(deRs.getString("desealants"));
        numberOfSealants = makeString(deRs.getString("desealantamount"));
        treatmentNeeded = makeString(deRs.getString("detreatmentneeded"));
        if (treatmentNeeded.equalsIgnoreCase("0")) {
          treatmentNeeded = "No Obvious Problem";
        }
        else if (treatmentNeeded.equalsIgnoreCase("1")) {
          treatmentNeeded = "Early Dental Care";
        }
        else if (treatmentNeeded.equalsIgnoreCase("2")) {
          treatmentNeeded = "Urgent Care";
        }

        if (untreatedCavities.equalsIgnoreCase("Y")) {
          untreatedCavities = "Yes";
        }
        else if (untreatedCavities.equalsIgnoreCase("N")) {
          untreatedCavities = "No";
        }
        else if (untreatedCavities.equalsIgnoreCase("*")) {
          untreatedCavities = "Not Tested";
        }
        else {
          untreatedCavities = "";
        }

        if (caries.equalsIgnoreCase("Y")) {
          caries = "Yes";
        }
        else if (caries.equalsIgnoreCase("N")) {
          caries = "No";
        }
        else if (caries.equalsIgnoreCase("*")) {
          caries = "Not Tested";
        }
        else {
          caries = "";
        }

        if (sealants.equalsIgnoreCase("Y")) {
          sealants = "Yes";
        }
        else if (sealants.equalsIgnoreCase("N")) {
          sealants = "No";
        }
        else if (sealants.equalsIgnoreCase("*")) {
          sealants = "Not Tested";
        }
        else {
          sealants = "";
        }

        ethnic = makeString(deRs.getString("deethnicity"));
        lunch = makeString(deRs.getString("delunch"));

        rf = makeString(deRs.getString("derf"));
        if (du.isStringEq("Y", rf, true)) {
          rf = "Yes";
        }
        else if (du.isStringEq("N", rf, true)) {
          rf = "No";
        }
        else {
          rf = "";
        }

        km = makeString(deRs.getString("dekm"));
        if (du.isStringEq("*", km, true)) {
          km = "*";
        }
        else if (du.isStringEq("", km, true)) {
          km = "";
        }
        else {
          km = "";
        }

        tempDate = deRs.getDate("defollowup");
        if (tempDate != null) {
          followUpDate1S = displayf.format(tempDate);
        }
        else {
          followUpDate1S = "";
        }
        followUpDate1S = makeString(followUpDate1S);

        commentsS = makeString(deRs.getString("decomments"));
        recnumS = makeString(deRs.getString("recnum"));
        nurse = makeString(deRs.getString("denurse"));

        rowV = new Vector(1, 1);
        rowV.addElement(deleteS);
        rowV.addElement(new ComboString(gradeS));
        rowV.addElement(age);
        rowV.addElement(dateS);
        rowV.addElement(untreatedCavities);
        rowV.addElement(caries);
        rowV.addElement(sealants);
        rowV.addElement(numberOfSealants);
        rowV.addElement(treatmentNeeded);
        rowV.addElement(ethnic);
        rowV.addElement(lunch);
        rowV.addElement(rf);
        rowV.addElement(km);
        rowV.addElement(followUpDate1S);
        rowV.addElement(commentsS);
        rowV.addElement(nurse);
        rowV.addElement(saveS);
        rowV.addElement(recnumS);
        dataV.addElement(rowV);
      }
      deRs.close();
    }

    catch (Exception se) {
      String message = "Exception in DentalSetup(): " + se.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error",
                                    JOptionPane.OK_OPTION);
      System.out.println(progN + "Error in DentalSetup()");
    }

    BuildTable(dataV, headerV, tipsV, widths, colors, Dental2Panel, "Dental");
  }

  private void saveBMI(String bmi, String recnum) {

    try {
      bmi = bmi.trim();
      if (bmi.length() > 5) {
        bmi = bmi.substring(0, 5);
      }
      if (bmi.equals("")) {
        bmi = "0";
      }
      String UpdateS =
          "Update weight set webmi = '" + bmi + "', wechangedate = '" +
          new Date() + "', wechangewho = '" +
          userLogin + "', wechangeip = '" + userIP +
          "', wedistrict = '" + setupDistrict + "' " +
          "where recnum = '" + recnum + "'";

      if (dLink == null) {
        dLink = new DataLink(master);
      }

      dLink.executeUpdate(UpdateS, true);
      if (DEBUG20071231) {
        System.out.println(progN + "-executed bmi update");
      }
    }
    catch (SQLException ex) {
      System.out.println(progN + "In saveBMI and SQL ERROR: " + ex);
    }
  }

}
