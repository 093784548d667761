package pams.sched;

import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.TableSorter;
import pams.misc.secadd;

import resource.ResourceManager;

/*
 * Window for the class size characteristics report.
 */
public class scClassSizeCharacteristicsReport extends javax.swing.JFrame implements Runnable{
  miscPreferences mp = null;
  ResourceManager rm = new ResourceManager();
  DataLink dl = null;
  JComboBox yrCombo, distCombo;
  JSplitPane splitPane;
  Vector activityCoursesV = new Vector(1,1);
  Vector restoreActivityCoursesV = new Vector(1,1);
  Vector schoolsToProcV = new Vector(1,1);
  Master master;
  boolean useactiveBool = true, detailRptBool = false,
    settingYrBool = false, hasKP = false;
  Thread myThread = null;
  scUtility scu = new scUtility();
  String schoolYearS="", schoolDistrictS = "", PermitS="", schoolNumberS="",
     stugdFromS="00", stugdToS="12", origSchoolS="", origDistrictS="",
     elemlowgdlvlS="00", elemhighgdlvlS="05",
     midlowgdlvlS="06", midhighgdlvlS="08",
     hslowgdlvlS="09", hshighgdlvlS="12",
     asofdateS = "", currSemeS = "1", selSchnumListS = "";
  Color panelbg = new Color(102,153,153); //gray-green
  Color yellowColor = new Color(250, 251, 206); //yellow (light)
  Color greenColor = new Color(204, 255, 204); //green (lightgreen) - CCFFCC
  Color ltBlueC = new Color(200, 250, 250);
  Container thisPane;
  JDialog processDialog = null;
  JPanel processPanel = null, processPanel2 = null;
  JLabel processLabel = null;
  JProgressBar pbar = null;
  int screenWidth = 0, screenHeight = 0;
  JScrollPane crsSelTblScroll = new JScrollPane(), tscriptSelTblScroll = new JScrollPane();
  JTable crsselTable = new JTable(), tscriptselTable = new JTable(),
    schselTable = new JTable();
  TableSorter crsTblSorter, tscriptTblSorter;
  crsSelTblModel crsTblM = null;
  tscriptSelTblModel tscriptTblM = null;
  JCheckBox crsTblSelCBox = new JCheckBox(), tscriptTblSelCBox = new JCheckBox();
  JPanel coursePanel = new JPanel(new GridLayout(1,1)),
    tscriptPanel = new JPanel(new GridLayout(1,1));
  JPanel crstopP = new JPanel(new FlowLayout(FlowLayout.CENTER)),
    crsbotP = new JPanel();
  int[] tscriptTblWidths = {30, 30, 150};
  Vector crsWidthsV = new Vector(1,1),
         tscriptHeadV = new Vector(1,1), crsHeadV = new Vector(1,1), seltscriptsV = new Vector(1,1);

  public scClassSizeCharacteristicsReport(Master m){
    try {
      master = m;
      //need to break out district and schoolnumber
      schoolDistrictS = master.getDistrict();
      schoolNumberS = master.getSchool();

      /*a login required? */
      String lognameS = "";

      // Only when master.pk is "Y" do permission, district, school and login come from secadd;
      // otherwise access is full read/write and the login stays blank until the default below.
      if (master.pk.equalsIgnoreCase("Y")){
        hasKP = true;
        secadd thisAdd = new secadd(master, "Schedule", "Class Size Characteristics");
        PermitS = thisAdd.passType;

        schoolDistrictS = thisAdd.schoolDistrictS;
        schoolNumberS = thisAdd.schoolNumberS;
        lognameS = thisAdd.login;
        // A pass type of "NA" shows a small notice window and returns before the data link,
        // preferences, listeners or screens are set up, so this frame stays empty and is never
        // shown.
        if (PermitS.equals("NA")){
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1,1));
          tempCon.setBackground(panelbg);
          JLabel WarningMessage = new JLabel("Permission Denied.");
          tempCon.add(WarningMessage);
          messWindow.setBounds(150, 250, 500, 50);
          messWindow.setVisible(true);
          return;
        }
      }else{
        PermitS = "RW";
      }


      //set the data link...
      try{
        dl = new DataLink(master);
      }catch(Exception setdl){
        setdl.printStackTrace();
      }//end of try - catch (setdl)
      //get the current year...
      try{
        GetCurrYear gc = new GetCurrYear();
        schoolYearS = gc.getDate();
        gc = null;
      }catch(Exception getcurryearerr){
        System.out.println("in scClassSizeCharacteristicsReport.java's constructor, exception 'getcurryearerr' is:  " + getcurryearerr.toString());

      }//end of try/catch (getcurryearerr)

      // Null values are turned into empty strings and trimmed so the equals and length checks
      // below cannot throw.
      if (schoolYearS == null) schoolYearS = "";
      schoolYearS = schoolYearS.trim();

      if (schoolDistrictS == null) schoolDistrictS = "";
      schoolDistrictS = schoolDistrictS.trim();
      // The district and school as resolved at startup are kept in origDistrictS and origSchoolS,
      // so schoolDistrictS and schoolNumberS can be changed later without losing them.
      origDistrictS = schoolDistrictS;

      if (schoolNumberS == null) schoolNumberS = "";
      schoolNumberS = schoolNumberS.trim();
      origSchoolS = schoolNumberS;

      if (lognameS == null) lognameS = "";
      lognameS = lognameS.trim();

      // A blank login gets a readable default: school "700" is labelled as the central office, and
      // every other school as a local school login.
      if (lognameS.equals("")){
        if (schoolNumberS.equals("700")){
          lognameS = "CENTRAL OFFICE";
        }else{
          lognameS = "LOCAL SCHOOL LOGIN";
        }
      }//end of if (lognameS.equals(""))


      //truncate lognameS to 25 chars.
      try{
        // The login is cut to its first 25 characters before it goes to miscPreferences, e.g. a
        // 30-character name keeps characters 0 to 24.
        if (lognameS.length() > 25){
          lognameS = lognameS.substring(0,25);
        }
      }catch(Exception trunclog){

      }//end of try/catch (trunclog)


      //initialize the miscPreferences object...
      mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS,
        Master.getConnection());
      //check the preferences table...
      mp.checkTable();

      addWindowListener(new ScClassSizeCharacteristicsReportClosure(this));

      thisPane = getContentPane();

      //use this to get screen size...
      screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

      //set up table headers for the selection table
      tscriptHeadV = new Vector(1,1);
      tscriptHeadV.addElement("SEL");
      tscriptHeadV.addElement("GRP");
      tscriptHeadV.addElement("DESCRIPTION");

      // The course selection screen is built before getsetup runs.
      showCourseSelectionScreen();
      getsetup();
    }catch (Exception clscharconsterr){
      System.out.println("in scClassSizeCharacteristicsReport.java's constructor, exception 'clscharconsterr' is:  " + clscharconsterr.toString());
      JOptionPane.showMessageDialog(this, "Problem constructing the program\n\n"
        + "ERROR:\n\n" + clscharconsterr.toString(),
        "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
    }//end of try/catch (clscharconsterr)


  }//end of constructor
}//end of public class scClassSizeCharacteristicsReport
