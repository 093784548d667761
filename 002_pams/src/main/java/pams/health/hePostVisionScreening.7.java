package pams.health;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import pams.misc.showDialog;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

public class hePostVisionScreening
    extends JFrame {
  private String SOURCE;
  private ResourceManager rm;
  private String DISTRICT;

  private JTable masterTable;
  private boolean FINANCE; //for financial aid letters

  /**
   * Builds a report from tblDataV and shows it in the viewer; the column names chosen here must
   * match the field names the .jasper file expects, in the same order as each row of tblDataV.
   */
  private void printJasperReport(Vector tblDataV, String whichLetter) {
    try {

      Vector tblHeadersV = new Vector(1, 1);
      // District "067" always gets the screening column set, even when FINANCE is set; only other
      // districts with FINANCE on get the letter column set ending in "financial".
      if ( ( ! (DISTRICT.equals("067"))) && (FINANCE)) {
        tblHeadersV.addElement("districtName");
        tblHeadersV.addElement("districtAddress");
        tblHeadersV.addElement("schoolName");
        tblHeadersV.addElement("schoolAddress");
        tblHeadersV.addElement("schoolLocation");
        tblHeadersV.addElement("schoolPhone");
        tblHeadersV.addElement("studentFullName");
        tblHeadersV.addElement("stGrade");
        tblHeadersV.addElement("nurse");
        tblHeadersV.addElement("stPhone");
        tblHeadersV.addElement("stDOB");
        tblHeadersV.addElement("stAddy");
        tblHeadersV.addElement("stCity");
        tblHeadersV.addElement("stState");
        tblHeadersV.addElement("stZip");
        tblHeadersV.addElement("letterDate");
        tblHeadersV.addElement("screeningDate");
        tblHeadersV.addElement("financial"); //for financial letters
      }
      else {
        tblHeadersV.addElement("studentName");
        tblHeadersV.addElement("screenDate");
        tblHeadersV.addElement("Nurse");
        tblHeadersV.addElement("Teacher");
        tblHeadersV.addElement("Grade");
        tblHeadersV.addElement("Vision");
        tblHeadersV.addElement("glasses");
        tblHeadersV.addElement("with");
        tblHeadersV.addElement("LeftE");
        tblHeadersV.addElement("RightE");
        tblHeadersV.addElement("ColorT");
        tblHeadersV.addElement("Muscle");
        tblHeadersV.addElement("Hearing");
        tblHeadersV.addElement("LeftE1");
        tblHeadersV.addElement("RightE1");
        tblHeadersV.addElement("LeftE2");
        tblHeadersV.addElement("RightE2");
        tblHeadersV.addElement("LeftE3");
        tblHeadersV.addElement("RightE3");
        tblHeadersV.addElement("lost");
        tblHeadersV.addElement("schoolName");
      }

      try {
        JTable pTable = new JTable();
        try {
          // If the rows and headers cannot be built into a table, the error is only logged and the
          // empty table from above is kept, so the report is filled with no rows instead of
          // failing.
          pTable = new JTable(tblDataV, tblHeadersV);
        }
        catch (Exception buildprttbldata) {
          buildprttbldata.printStackTrace();
          System.out.println(
              "in method 'printJasperReport' exception buildprttbldata is:  " +
              buildprttbldata.toString());
        }
        // The fill call requires a parameter map, so an empty one is passed.
        HashMap hm = new HashMap(); //not really used; just a place holder

        // For district "067" only "ZacharyVisionHearing" produces output; any other letter name
        // shows nothing and raises no error.
        if (DISTRICT.equals("067")) {
          if (whichLetter.equals("ZacharyVisionHearing")) {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/" +
                whichLetter + ".jasper");
            JasperPrint print = JasperFillManager.fillReport(reportFile, hm,
                new JRTableModelDataSource(pTable.getModel()));
            UIJasperViewer.viewReport(print, false);

            // A second report, the color perception letter, is filled from the same table model
            // and opened in its own viewer right after the first.
            InputStream reportFile2 = rm.getClass().getResourceAsStream(
                "/jasper/ZacharyColorPerception.jasper");
            JasperPrint print2 = JasperFillManager.fillReport(reportFile2, hm,
                new JRTableModelDataSource(pTable.getModel()));
            UIJasperViewer.viewReport(print2, false);
          }
        }
        else { //other districts
          if (whichLetter.equals("LoaderVisionReferral")) {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/" +
                whichLetter + ".jasper");
            JasperPrint print = JasperFillManager.fillReport(reportFile, hm,
                new JRTableModelDataSource(pTable.getModel()));
            UIJasperViewer.viewReport(print, false);
          }
          else if (whichLetter.equals("LoaderHearingReferral")) {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/" +
                whichLetter + ".jasper");
            JasperPrint print = JasperFillManager.fillReport(reportFile, hm,
                new JRTableModelDataSource(pTable.getModel()));
            UIJasperViewer.viewReport(print, false);
          }
          else if (whichLetter.equals("LoaderCVReferral")) {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/" +
                whichLetter + ".jasper");
            JasperPrint print = JasperFillManager.fillReport(reportFile, hm,
                new JRTableModelDataSource(pTable.getModel()));
            UIJasperViewer.viewReport(print, false);
          }
          else if (whichLetter.equals("VisionHearing")) {
            InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/" +
                whichLetter + ".jasper");
            JasperPrint print = JasperFillManager.fillReport(reportFile, hm,
                new JRTableModelDataSource(pTable.getModel()));
            UIJasperViewer.viewReport(print, false);
          }
        }
      }
      catch (JRException jrexerr) {
        jrexerr.printStackTrace();
        System.out.println(
            "in method 'printJasperReport' exception jrexerr is:  " +
            jrexerr.toString());
        new showDialog(getContentPane(),
                       "Problem printing the report.\n\nERROR:\n\n" +
                       jrexerr.toString(), true);
      }
      catch (Exception jasperprinterr) {
        jasperprinterr.printStackTrace();
        System.out.println(
            "in method 'printJasperReport' exception jasperprinterr is:  " +
            jasperprinterr.toString());
        new showDialog(getContentPane(),
                       "Problem printing the report.\n\nERROR:\n\n" +
                       jasperprinterr.toString(), true);
      }
    }
    catch (Exception printrpterr) {
      printrpterr.printStackTrace();
      System.out.println(
          "in method 'printJasperReport' exception printerr is:  " +
          printrpterr.toString());
      new showDialog(getContentPane(),
                     "Problem printing the information.\n\nERROR:\n\n" +
                     printrpterr.toString(), true);
    }

  }

  /**
   * Formats a 10-digit number as "(225) 555-1234" and a 7-digit number as "555-1234"; null, empty
   * or any other length returns "". Characters are not checked to be digits.
   */
  private String formatPhone(String numberWithAreaCode) {
    System.out.println(SOURCE + ".formatPhone");
    String returnString = "";
    if (numberWithAreaCode == null) {
      return returnString;
    }
    if (numberWithAreaCode.equals("")) {
      return returnString;
    }
    if (numberWithAreaCode.length() == 10) {
      returnString = "(" + numberWithAreaCode.substring(0, 3) + ")" + " " +
          numberWithAreaCode.substring(3, 6) + "-" +
          numberWithAreaCode.substring(6);
    }
    if (numberWithAreaCode.length() == 7) {
      returnString = numberWithAreaCode.substring(0, 3) + "-" +
          numberWithAreaCode.substring(3);
    }
    return returnString;
  }

  /**
   * Returns the current date as MM/DD/YYYY with zero padding, e.g. March 5 gives "03/05/" followed
   * by the year.
   */
  private String getToday() {
    String returnDay = "";
    NumberFormat.getInstance();
    Calendar date = Calendar.getInstance();
    // Calendar.MONTH counts from 0, so 1 is added to get January as 1.
    int Month = date.get(Calendar.MONTH) + 1;
    int Day = date.get(Calendar.DAY_OF_MONTH);
    int Year = date.get(Calendar.YEAR);
    String stringMonth = String.valueOf(Month);
    if (Month < 10) {
      stringMonth = "0" + String.valueOf(Month);
    }
    String stringDay = String.valueOf(Day);
    if (Day < 10) {
      stringDay = "0" + String.valueOf(Day);
    }
    returnDay = stringMonth + "/" + stringDay + "/" + Year;
    return returnDay;
  }

  /**
   * Returns false as soon as one row has a failed vision or hearing result without a suspected
   * condition, after warning the user with that student's name; returns true when every row passes
   * or the table is empty.
   */
  private boolean CheckSuspectedCondition() {
    //Need to verify that there is a condition in the mandatory suspected field when appropriate

      System.out.println(SOURCE + ".CheckSuspectedCondition");
      Vector vec = new Vector();
      boolean needVision = false;
      boolean needHearing = false;
      boolean pass = true;
      // The flags and vector are reset for each row, so nothing carries over between students.
      for (int i = 0; i < masterTable.getRowCount(); i++) {
        needVision = false;
        needHearing = false;
        vec = new Vector();
        // Reads by fixed column index, so reordering masterTable's columns changes which value
        // each check uses; a null cell throws here because toString is called before makeString.
        String Name = makeString(masterTable.getValueAt(i, 2).toString());
        makeString(masterTable.getValueAt(i, 6).toString());
        String VSuspCond = makeString(masterTable.getValueAt(i, 7).toString());
        makeString(masterTable.getValueAt(i, 20).toString());
        String HSuspCond = makeString(masterTable.getValueAt(i, 21).toString());
        String nearRight = makeString(masterTable.getValueAt(i, 13).toString());
        String nearLeft = makeString(masterTable.getValueAt(i, 14).toString());
        String acuRight = makeString(masterTable.getValueAt(i, 8).toString());
        String acuLeft = makeString(masterTable.getValueAt(i, 9).toString());
        String mFusion = makeString(masterTable.getValueAt(i, 10).toString());
        String mBalance = makeString(masterTable.getValueAt(i, 11).toString());
        String plusLenses = makeString(masterTable.getValueAt(i, 16).toString());
        String hR500 = makeString(masterTable.getValueAt(i, 22).toString());
        String hR1 = makeString(masterTable.getValueAt(i, 24).toString());
        String hR2 = makeString(masterTable.getValueAt(i, 26).toString());
        String hR4 = makeString(masterTable.getValueAt(i, 28).toString());
        String hL500 = makeString(masterTable.getValueAt(i, 23).toString());
        String hL1 = makeString(masterTable.getValueAt(i, 25).toString());
        String hL2 = makeString(masterTable.getValueAt(i, 27).toString());
        String hL4 = makeString(masterTable.getValueAt(i, 29).toString());

        //vision
        if (nearRight.startsWith("F") || nearLeft.startsWith("F") ||
            acuRight.startsWith("F") || acuLeft.startsWith("F") ||
            mFusion.startsWith("F") || mBalance.startsWith("F") || plusLenses.startsWith("F")) {
          // A condition counts as chosen only when the value starts with "Y" and is at least 5
          // characters long; anything shorter is treated as missing.
          if ( (VSuspCond.startsWith("Y")) && (VSuspCond.length() >= 5)) {
          }
          else {
            String message = Name + " needs to have a vision suspected conition selected before the post action can run.";
            JOptionPane.showMessageDialog(null,
                         message,
                         "Warning: Missing data in Vision area!",
                         JOptionPane.WARNING_MESSAGE);
            pass = false;
            // Stops at the first incomplete row, so only one warning is shown per run.
            return pass;
          }
        }

        //hearing
        if (hR500.startsWith("F") || hR1.startsWith("F") || hR2.startsWith("F") ||
            hR4.startsWith("F") || hL500.startsWith("F") || hL1.startsWith("F") ||
            hL2.startsWith("F") || hL4.startsWith("F")) {
          if ( (HSuspCond.startsWith("Y")) && (HSuspCond.length() >= 5)) {
          }
          else {
            String message = Name + " needs to have a hearing suspected conition selected before the post action can run.";
            JOptionPane.showMessageDialog(null,
                         message,
                         "Warning: Missing data in Hearing area!",
                         JOptionPane.WARNING_MESSAGE);
            pass = false;
            return pass;
          }
        }
      }
      return pass;
    }

}
