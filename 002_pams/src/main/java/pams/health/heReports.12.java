package pams.health;
import java.awt.Color;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import pams.disc.discUtil;
import pams.misc.MiscFunctions;
import pams.sped.seMisc;
import pams.sped.uJackSlider;

/**
 * Report window that fills headerV, tipsV, widths, colors and dataV from the already-open result
 * set rs, one table layout per report type.
 */
public class heReports extends JFrame {
//  <editor-fold defaultstate="collapsed" desc="...class vars...">
  public uJackSlider jackBar;
  public boolean proceedB;
  private discUtil du;
  private Color white;
  private Color lgtyellow;
  private Color lgtgreen;
  private seMisc spedMisc;
  private String[][] race;
  private int rowCount;
  private ResultSet rs;
  private Vector headerV;
  private Vector tipsV;
  private int[] widths;
  private Color[] colors;
  private Vector dataV;
  private JLabel jlblNumRecs;
  private boolean DEBUG;
  private String prog;
//  </editor-fold>

  private String translateHearing(String sField) {
    String sReturn = "Not Tested";
    if (du.isStringEq("P",sField,true)) {
      sReturn = "Pass";
    } else if (du.isStringEq("F",sField,true)) {
      sReturn = "Fail";
    } else if (du.isStringEq("F25",sField,true)) {
      sReturn = "Fail - 25db";
    } else if (du.isStringEq("F30",sField,true)) {
      sReturn = "Fail - 30db";
    } else if (du.isStringEq("F35",sField,true)) {
      sReturn = "Fail - 35db";
    } else if (du.isStringEq("F40",sField,true)) {
      sReturn = "Fail - 40db";
    } else if (du.isStringEq("F45",sField,true)) {
      sReturn = "Fail - 45db";
    } else if (du.isStringEq("F50",sField,true)) {
      sReturn = "Fail - 50db";
    } else if (du.isStringEq("F55",sField,true)) {
      sReturn = "Fail - 55db";
    } else if (du.isStringEq("F60",sField,true)) {
      sReturn = "Fail - 60db";
    } else if (du.isStringEq("F65",sField,true)) {
      sReturn = "Fail - 65db";
    } else if (du.isStringEq("F70",sField,true)) {
      sReturn = "Fail - 70db";
    } else if (du.isStringEq("F75",sField,true)) {
      sReturn = "Fail - 75db";
    } else if (du.isStringEq("F80",sField,true)) {
      sReturn = "Fail - 80db";
    } else if (du.isStringEq("N",sField,true)) {
      sReturn = "Not Tested";
    }
    return sReturn;
  }

  private void tableHearing() {
    if(DEBUG)
      System.out.println(prog + "/00");
    String measured = "";
    String str = "";
    int counter = 0;
    // The 25 headers, the 25 tooltips, the widths and colors arrays, and the 25 elements added per
    // row are matched by position. A column change must be made in all five places, in the same
    // order.
    String stHeaders = "NAME, HOMEROOM, SID, SCHOOL, GR, DATE, -, HR-0.5, HR-1, HR-2, HR-4"
        + ", HL-0.5, HL-1, HL-2, HL-4, RIGHT, LEFT, R IM, L IM, COMMENTS, NURSE, RF, FOLLOW UP, FOLLOW UP 2, TOT";
    String stTooltip = "STUDENT NAME, STUDENT'S HOMEROOM TEACHER, STUDENT'S ID, SCHOOL, GRADE, SCREENING DATE, -"
        + ", RIGHT 0.5 Khz, RIGHT 1 Khz, RIGHT 2 Khz, RIGHT 4 Khz, LEFT 0.5 Khz, LEFT 1 Khz, LEFT 2 Khz, LEFT 4 Khz, RIGHT, LEFT, "
        + "RIGHT IMPEDENCE, LEFT IMPEDENCE, COMMENTS, NURSE, REFERRED, FOLLOW UP DATE 1, FOLLOW UP DATE 2, TOTAL RECORDS";
    headerV = new Vector(1,1);
    headerV = createTableHeaders(stHeaders, headerV);      // Create column header
    tipsV = new Vector(1,1);    // Create tool-tips
    tipsV = createTableHeaders(stTooltip, tipsV);
    int w = this.getWidth();
    // Width unit per character. A window wider than 800 scales it by 1.30 and truncates, so 7
    // becomes 9 and the name column goes from 140 to 180 pixels.
    int m = 7;
    if(w > 800)
      m = (int)(m * 1.30);
    widths = new int[] { 20*m, 11*m, 6*m, 6*m, 2*m, 7*m, 3*m, 6*m, 6*m, 6*m, 6*m, 6*m, 6*m, 6*m, 6*m, 6*m, 6*m, 6*m, 6*m
        , 20 * m, 11 * m, 4*m, 10*m, 10*m, 5*m };
    colors = new Color[] {white, white, white, white, white, white, white, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow
         , lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen
         , lgtyellow, lgtyellow, white};

    SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    dataV = new Vector(1, 1);
    try {
      // Name
      String nameS = "";
      String sidnoS = "";
      String schoolS = "";
      String gradeS = "";
      String dateS = "";
      String fup = "";
      String fup2 = "";
      String comments = "";
      String referred = "";
      String medicaid = "";
      String hr1 = "";
      String hr2 = "";
      String hr4 = "";
      String hr500 = "";
      String hl1 = "";
      String hl2 = "";
      String hl4 = "";
      String hl500 = "";
      String hrright = "";
      String hrleft = "";
      String nurse = "";
      String hrrightimped = "";
      String hrleftimped = "";
      String homeroom = "";
      jlblNumRecs.setText("");
      String totalS = "0";
      String temp = "";
      int processingI = 0;
      // Row loop. rs must already sit on its first row, because a row is read before rs.next() is
      // called; the caller positions the cursor and sets rowCount.
      do {
        processingI++;
        // The progress bar updates every 10th row and on the last one. With rowCount 25 it updates
        // at 10, 20 and 25.
        if((processingI % 10 == 0) || (processingI == rowCount)) {
          jackBar.setValue(processingI);
          jackBar.setStringPainted(true);
        }
        // Checked before the row is read, so clearing proceedB stops at a row boundary. dataV
        // keeps the rows built so far, and rs is still closed below.
        if(!proceedB)
          break;
        counter = counter + 1;
        // Running ordinal of this row. After the loop it holds the number of rows added, which the
        // record label shows.
        totalS = "" + counter;
        // The last name gets a trailing comma before formatting, so the name shows last name
        // first.
        nameS = MiscFunctions.getFormattedName(rs.getString("hemidname"),makeString(rs.getString("helname")) + ","
                   ,rs.getString("hesuffix"),rs.getString("hefname"));
        schoolS = makeString(rs.getString("stschool"));
        schoolS = makeString(spedMisc.schoolInits(schoolS));
        sidnoS = makeString(rs.getString("hesidno"));
        gradeS = makeString(rs.getString("hrgrade"));
        gradeS = makeString(rs.getString("hrgrade"));
        homeroom = makeString(rs.getString("sthomeroom"));
        // A null screening date becomes an empty cell rather than an error.
        Date tempDate = rs.getDate("hrscreendate");
        if(tempDate != null)
          dateS = (String) displayf.format(tempDate);
        else
          dateS = "";
        dateS = makeString(dateS);
        medicaid = makeString(rs.getString("hrimpedkm"));
        temp = makeString(rs.getString("hrr1"));
        hr1 = translateHearing(temp);
        temp = makeString(rs.getString("hrr2"));
        hr2 = translateHearing(temp);
        temp = makeString(rs.getString("hrr4"));
        hr4 = translateHearing(temp);
        temp = makeString(rs.getString("hrr500"));
        hr500 = translateHearing(temp);
        temp = makeString(rs.getString("hrl1"));
        hl1 = translateHearing(temp);
        temp = makeString(rs.getString("hrl2"));
        hl2 = translateHearing(temp);
        temp = makeString(rs.getString("hrl4"));
        hl4 = translateHearing(temp);
        temp = makeString(rs.getString("hrl500"));
        hl500 = translateHearing(temp);
        // Whole-ear results accept both the short codes (P/F/N) and the words "passed"/"failed".
        // Every other value, including empty, shows as "Not Tested". The same rule applies to the
        // left ear and both impedance fields below.
        hrright = makeString(rs.getString("hrright"));
        if(hrright.equalsIgnoreCase("P"))
          hrright = "Pass";
        else if(hrright.equalsIgnoreCase("F"))
          hrright = "Fail";
        else if(hrright.equalsIgnoreCase("passed"))
          hrright = "Pass";
        else if(hrright.equalsIgnoreCase("failed"))
          hrright = "Fail";
        else if(hrright.equalsIgnoreCase("N"))
          hrright = "Not Tested";
        else if(hrright.equalsIgnoreCase(""))
          hrright = "Not Tested";
        else
          hrright = "Not Tested";
        hrleft = makeString(rs.getString("hrleft"));
        if(hrleft.equalsIgnoreCase("P"))
          hrleft = "Pass";
        else if(hrleft.equalsIgnoreCase("F"))
          hrleft = "Fail";
        else if(hrleft.equalsIgnoreCase("passed"))
          hrleft = "Pass";
        else if(hrleft.equalsIgnoreCase("failed"))
          hrleft = "Fail";
        else if(hrleft.equalsIgnoreCase("N"))
          hrleft = "Not Tested";
        else if(hrleft.equalsIgnoreCase(""))
          hrleft = "Not Tested";
        else
          hrleft = "Not Tested";
        hrrightimped = makeString(rs.getString("hrimpedr"));
        if(hrrightimped.equalsIgnoreCase("P"))
          hrrightimped = "Pass";
        else if(hrrightimped.equalsIgnoreCase("F"))
          hrrightimped = "Fail";
        else if(hrrightimped.equalsIgnoreCase("passed"))
          hrrightimped = "Pass";
        else if(hrrightimped.equalsIgnoreCase("failed"))
          hrrightimped = "Fail";
        else if(hrrightimped.equalsIgnoreCase("N"))
          hrrightimped = "Not Tested";
        else if(hrrightimped.equalsIgnoreCase(""))
          hrrightimped = "Not Tested";
        else
          hrrightimped = "Not Tested";
        hrleftimped = makeString(rs.getString("hrimpedl"));
        if(hrleftimped.equalsIgnoreCase("P"))
          hrleftimped = "Pass";
        else if(hrleftimped.equalsIgnoreCase("F"))
          hrleftimped = "Fail";
        else if(hrleftimped.equalsIgnoreCase("passed"))
          hrleftimped = "Pass";
        else if(hrleftimped.equalsIgnoreCase("failed"))
          hrleftimped = "Fail";
        else if(hrleftimped.equalsIgnoreCase("N"))
          hrleftimped = "Not Tested";
        else if(hrleftimped.equalsIgnoreCase(""))
          hrleftimped = "Not Tested";
        else
          hrleftimped = "Not Tested";
        // Only Y, in any case, shows as "Yes". Everything else, including empty, shows as "No".
        referred = makeString(rs.getString("hrimpedrf"));
        if(referred.equalsIgnoreCase("Y"))
          referred = "Yes";
        else if(referred.equalsIgnoreCase("N"))
          referred = "No";
        else if(referred.equalsIgnoreCase(""))
          referred = "No";
        else
          referred = "No";
        // The flag column shows "*" only when the stored value is "*". Every other value leaves
        // the cell blank.
        medicaid = makeString(rs.getString("hrimpedkm"));
        if(du.isStringEq(medicaid,"*",true))
          medicaid = "*";
        else if(du.isStringEq(medicaid,"",true))
          medicaid = "";
        else if(du.isStringEq(medicaid,"N",true))
          medicaid = "";
        else
          medicaid = "";
        comments = makeString(rs.getString("hrcomments"));
        nurse = makeString(rs.getString("hrnurse"));
        // Follow-up dates, like the screening date, become empty text when null.
        tempDate = rs.getDate("hrfollowdate1");
        if(tempDate != null)
          fup = (String) displayf.format(tempDate);
        else
          fup = "";
        fup = makeString(fup);
        tempDate = rs.getDate("hrfollowdate2");
        if(tempDate != null)
          fup2 = (String) displayf.format(tempDate);
        else
          fup2 = "";
        fup2 = makeString(fup2);
        Vector rowV = new Vector(1, 1);
        rowV.addElement(nameS);
        rowV.addElement(homeroom);
        rowV.addElement(sidnoS);
        rowV.addElement(schoolS);
        rowV.addElement(gradeS);
        rowV.addElement(dateS);
        // The flag goes in the untitled "-" column, which sits between DATE and the right-ear
        // frequencies.
        rowV.addElement(medicaid);
        rowV.addElement(hr500);
        rowV.addElement(hr1);
        rowV.addElement(hr2);
        rowV.addElement(hr4);
        rowV.addElement(hl500);
        rowV.addElement(hl1);
        rowV.addElement(hl2);
        rowV.addElement(hl4);
        rowV.addElement(hrright);
        rowV.addElement(hrleft);
        rowV.addElement(hrrightimped);
        rowV.addElement(hrleftimped);
        rowV.addElement(comments);
        rowV.addElement(nurse);
        rowV.addElement(referred);
        rowV.addElement(fup);
        rowV.addElement(fup2);
        rowV.addElement(totalS);
        dataV.addElement(rowV);
      } while (rs.next());
      rs.close();
      // A report whose loop ended early still reports the count actually added, not rowCount.
      if(rowCount > 0)
        jlblNumRecs.setText(" " + totalS + " Records Found");
      else
        jlblNumRecs.setText(" 0 Records Found");
    } catch (SQLException se) {
      String message = "SQL Exception Hearing Report: " + se.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Student list report with a checkbox first column. It uses fixed pixel widths, so this layout
   * does not scale with window width.
   */
  private void tableYES() {
    if (DEBUG)
      System.out.println(prog + " /tableYES/00");
    String measured = "";
    String str = "";
    int counter = 0;
    String stHeaders = "PR, STUDENT NAME, GR, R, S, DOB, HR,  SID, SCHOOL, ENTER DATE, LEAVE DATE, TOTAL";
    String stTooltip =
        "PR, STUDENT NAME, GRADE, RACE, GENDER, DATE OF BIRTH, HOMEROOM,  STUDENT IDENTIFICATION NUMBER, SCHOOL, ENTER DATE, LEAVE DATE, TOTAL";
    headerV = new Vector(1, 1);
    headerV = createTableHeaders(stHeaders, headerV);      // Create column header
    tipsV = new Vector(1, 1); // Create tool-tips
    tipsV = createTableHeaders(stTooltip, tipsV);
    // There are 12 widths and 12 colors, matching the 12 headers and the 12 elements per row. Only
    // the name column is highlighted.
    widths = new int[] {35, 210, 20, 15, 15, 90, 150, 70, 50, 90, 90, 56};
    colors = new Color[] {white, lgtyellow, white, white, white, white, white, white, white, white, white, white};
    dataV = new Vector(1, 1);
    try {
      String nameS = "";
      String gradeS = "";
      String raceS = "";
      String sexS = "";
      String dobS = "";
      String sidnoS = "";
      String schoolS = "";
      String enterDateS = "";
      String leaveDateS = "";
      String totalS = "0";
      String homeroomS = "";
      dataV = new Vector(1, 1);
      int processingI = 0;
      do {
        processingI++;
        // Same progress throttling as the hearing report: every 10th row and the last.
        if((processingI % 10 == 0) || (processingI == rowCount)) {
          jackBar.setValue(processingI);
          jackBar.setStringPainted(true);
        }
        if(!proceedB)
          break;
        counter = counter + 1;
        totalS = "" + counter;
        nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),makeString(rs.getString("stlname")) + ","
                   ,rs.getString("stsuffix"),rs.getString("stfname"));
        homeroomS = makeString(rs.getString("sthomeroom"));
        schoolS = makeString(rs.getString("stschool"));
        schoolS = makeString(spedMisc.schoolInits(schoolS));
        String raceVal = "";
        raceS = makeString(rs.getString("stethnic"));
        // The race code is only looked up when the stored code is non-empty.
        if(!raceS.equals(""))
          raceVal = transValue(race, raceS);
        sexS = makeString(rs.getString("stgender"));
        gradeS = makeString(rs.getString("stgrade"));
        dobS = makeString(rs.getString("stbirthdate"));
        sidnoS = makeString(rs.getString("stsidno"));
        enterDateS = makeString(rs.getString("stedate"));
        leaveDateS = makeString(rs.getString("stldate"));
        Vector rowV = new Vector(1, 1);
        // Boolean false in column 0 makes the PR column an unticked checkbox for each row.
        rowV.addElement(new Boolean(false));
        rowV.addElement(nameS);
        rowV.addElement(gradeS);
        rowV.addElement(raceS);
        rowV.addElement(sexS);
        rowV.addElement(dobS);
        rowV.addElement(homeroomS);
        rowV.addElement(sidnoS);
        rowV.addElement(schoolS);
        rowV.addElement(enterDateS);
        rowV.addElement(leaveDateS);
        rowV.addElement(totalS);
        dataV.addElement(rowV);
      } while (rs.next());
      rs.close();
      // The count label reflects the rows added, even when the loop stopped early.
      if(rowCount > 0)
        jlblNumRecs.setText(" " + totalS + " Records Found");
      else
        jlblNumRecs.setText(" 0 Records Found");
    } catch (SQLException se) {
      String message = "SQL Exception in YES Report: " + se.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
    }
  }

// Add a checkbox into the first position of a Vector.
  Vector addACheckBox(Vector vecToAddTo, int noOfCols) {
    try {
      Vector tempVec = new Vector();
      for (int i = 0; i < noOfCols-1; i++) {
        if(i == 0)
          tempVec.addElement( new Boolean( false ) );
        else
          tempVec.addElement("");
      }
      vecToAddTo.add( 0, tempVec );
      return vecToAddTo;
    }
    catch (Exception e) {
      if(DEBUG)
        System.out.println(prog + " in addACheckBox EXCEPTION: "+e);
      return vecToAddTo;
    }
  }
}
