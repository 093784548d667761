package pams.sched;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scGetSchedulingYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class scRequestFastLoader extends JFrame
{
  miscPreferences mp=null;
  scUtility scu=new scUtility();  // utility object for general scheduling utility methods
  JFrame codesSelFrame;
  JTable reqCodeSelTable=new JTable();
  Vector specialSelCodesV=new Vector(1,1);
  Vector reqCodeSelTblHeadersV=new Vector(1,1);
  corFastReqSpecCodesTblModel reqCodeTblModel=null;
  JPanel mschedCritTablePanel=new JPanel(new GridLayout(1,1));
  JScrollPane mschedCritTableSP=new JScrollPane();
  TableSorter reqCodeTblSorter=null;
  JCheckBox stuAltSchedMschedCritTblCBox=new JCheckBox();
  boolean useSpecCodesBool=false;
  boolean firstSetBool=true;
  boolean inclFemaleBool=true,inclMaleBool=true;
  JRadioButton usestucodesRB;
  JRadioButton dontusestucodesRB;
  ButtonGroup codeBG=new ButtonGroup();
  JComboBox yrCombo;
  JComboBox distCombo;
  JComboBox schoolCombo;
  JDialog setupDial;
  DataLink dl=null;
  createfilesThread createfilesT=null;
  removefilesThread removefilesT=null;
  JDialog processDialog=null;
  JPanel processPanel=null;
  JPanel processPanel2=null;
  JLabel processLabel=null;
  JProgressBar pbar=null;
  String schoolYearS=""; //the scheduling school yearS
  String schoolDistrictS="";
  String schoolNumberS="";
  String schoolNameS="";
  String origDistrictS="";
  String origSchoolS="";
  String PermitS="";
  String saveYrS=""; //save actual selected year
  String userAsOfDateS="";
  String oldschS="";
  String titleinfoS="STUDENT REQUEST FAST LOADER";
  String lognameS="";
  String selclubsS="ALL";
  String selsportsS="ALL";
  String selteamsS="ALL";
  String selstugradesS="ALL";
  String selcrsgradesS="ALL";
  JTable stusTbl=null;
  JTable courseTbl=null;
  ResultSet stu0001RS=null;
  ResultSet coursesRS=null;
  /**
   * Once the result set below has been read this is set to true, so a maintainer can tell whether
   * stu0001RS still needs reading.
   */
  boolean stu0001readBool=false; // set to true once the above resultset has been read
  boolean coursesreadBool=false; // set to true once the above resultset has been read
  boolean debugBool=true;
  boolean gdfromerrshownBool=false;
  boolean gdtoerrshownBool=false;
  boolean activeOnlyB=true;
  boolean hasKP=false;
  int screenWidth=0;
  int screenHeight=0;
  JRadioButton activeCB=new JRadioButton("Active Only",true);
  JTextField asOfDateT=new JTextField();
  JTextField sportTF=new JTextField();
  JTextField clubTF=new JTextField();
  JTextField teamTF=new JTextField();
  JTextField stugdT=new JTextField(); //student grade restrictions
  JTextField coursegdT=new JTextField(); //course grade restrictions
  ToolTipManager toolTipManager=ToolTipManager.sharedInstance();
  Vector stuheadersV=new Vector(1,1);
  Vector crsheadersV=new Vector(1,1);
  Vector stuethV=new Vector(1,1);
  schsturequestfastloadStuTblModel fasthroomloadStutblM;
  schsturequestefastloadCourseTblModel faststurequestloadCoursetblM;
  TableSorter sturequestfastloadStutableSorter;
  TableSorter sturequestfastloadCoursetableSorter;
  JScrollPane leftTableSP=new JScrollPane();
  JScrollPane rightTableSP=new JScrollPane();
  JPanel leftTablePanel=new JPanel(new GridLayout(1,1));
  JPanel rightTablePanel=new JPanel(new BorderLayout());
  JPanel courseTablePanel=new JPanel(new GridLayout(1,1));
  JPanel courseselInfoPanel=new JPanel(new FlowLayout(FlowLayout.CENTER));
  JLabel ttlcreditsLabel=new JLabel("Total Credits:");
  JLabel ttlcreditsValueLabel=new JLabel("  0.00");
  JSplitPane splitPane=null;
  JCheckBox checkStuBlockChangeTo=new JCheckBox();
  JCheckBox checkCourseBlockChangeTo=new JCheckBox();
  Master master;
  Container thisPane=null;
  JFrame thisFrame;
  Color panelbg=new Color(102,153,153);
  Color yellowColor=new Color(250,251,206);
  Color greenColor=new Color(204,255,204);
  Color ltBlueC=new Color(200,250,250);
  JLabel mainscrnPanelInfoLabel=new JLabel(titleinfoS);
  UIButton selallB= new UIButton("SEL STUS","Selects all students");
  UIButton unselallB= new UIButton("UNSEL STUS","Un-Select all students");
  UIButton setupB= new UIButton("SETUP","Change your setup options");
  UIButton helpB= new UIButton("HELP","Get help for this program");
  UIButton termsB= new UIButton("TERMS","Show the terms of use screen");
  UIButton quitB= new UIButton("QUIT","Quit this program");
  UIButton unselcrsB= new UIButton("UNSEL CRS","Un-Select all courses");
  UIButton schedB= new UIButton("SCHED","Create course requests to selected students from selected courses");
  UIButton unschedB= new UIButton("UNSCHED","Remove selected unscheduled requested courses from selected students");
  showDialog myDialog;
  JPanel mainPanel=new JPanel();
  JPanel topPanel=new JPanel();
  JPanel botPanel=new JPanel();
  JPanel mainscrnsetupPanel=new JPanel();
  JPanel mainButtonPanel=new JPanel();
  String clubslistS="";
  String sportslistS="";
  boolean includeEmptyClubBool=false;
  boolean includeEmptySportBool=false;
  isInCodeStore inSpec=null;
  isInCodeStore inClubs=null;
  isInCodeStore inClubs2=null;
  isInCodeStore inSports=null;
  isInCodeStore inSports2=null;

/**
 * constructor for the Student Request Fast Loader; school and district come from the login
 * @param m is a Master
 */
public scRequestFastLoader(Master m)
{
 try
 {
  master=m;
  dl=new DataLink(master);
  schoolNumberS=master.getSchool();
  schoolDistrictS=master.getDistrict();
  // testsecurity runs before the null checks because, when passed true, it can overwrite
  // schoolNumberS and schoolDistrictS with the values from the security record.
  boolean hasPermissionBool=testsecurity(true);
  // On denied permission the constructor returns early: setPreVars is never called and the year,
  // school and district fields stay as they were when the return happened.
  if (!hasPermissionBool) return;
  if (schoolDistrictS==null) schoolDistrictS = "";
  schoolDistrictS = schoolDistrictS.trim();
  if (schoolNumberS==null) schoolNumberS = "";
  schoolNumberS = schoolNumberS.trim();
  // origDistrictS and origSchoolS keep the district and school this frame started with, trimmed
  // and never null.
  origDistrictS=schoolDistrictS;
  origSchoolS=schoolNumberS;
  GetCurrYear gcy=new GetCurrYear();
  schoolYearS = gcy.getDate();
  gcy=null;
  if (schoolYearS==null) schoolYearS = "";
  schoolYearS = schoolYearS.trim();
  String tyrS = schoolYearS;
  // The current-year value is kept in tyrS before this lookup so that a failure in
  // scGetSchedulingYear falls back to it instead of leaving the year unset.
  try  // get the school sched yearS when the program first loads
  {
   scGetSchedulingYear asy = new scGetSchedulingYear(Master.getConnection());
   schoolYearS = asy.getSchoolYear();
   asy = null;
  }
  catch (Exception getyr)
  {
   schoolYearS=tyrS;
   getyr.printStackTrace();
  }
  // getSchoolYear may hand back null even when no exception is thrown, so the year is normalised
  // again here after the lookup.
  if (schoolYearS==null) schoolYearS = "";
  schoolYearS = schoolYearS.trim();
  // saveYrS holds the year as first resolved, before any later change to schoolYearS.
  saveYrS=schoolYearS;
  // testsecurity(true) may have replaced school and district with the security record's values, so
  // they are null-checked and trimmed again.
  if (schoolNumberS==null) schoolNumberS = "";
  schoolNumberS = schoolNumberS.trim();
  if (schoolDistrictS==null) schoolDistrictS = "";
  schoolDistrictS = schoolDistrictS.trim();
  setPreVars();
 }
 catch (Exception procrequestconstructor)
 {
  System.out.println("in 1st constructor of scRequestFastLoader.java, exception 'procrequestconstructor' is:  "+procrequestconstructor.toString());
  JOptionPane.showMessageDialog(null,"Problem found while constructing the program.\n\nERROR:\n\n"+procrequestconstructor.toString(),"PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
 }
}
/**
 * constructor for the Student Request Fast Loader with a given year, district and school
 */
public scRequestFastLoader(Master m, String inyearS, String indistrictS, String inschoolnumberS)
{
 try
 {
  master=m;
  dl=new DataLink(master);
  schoolYearS=inyearS;
  schoolNumberS=inschoolnumberS;
  schoolDistrictS=indistrictS;
  // Passing false keeps the caller's year, district and school rather than taking them from the
  // security record.
  boolean hasPermissionBool=testsecurity(false);
  if (!hasPermissionBool) return;
  // The caller's values may be null, so each one is turned into a trimmed, non-null string before
  // use.
  if (schoolYearS==null) schoolYearS = "";
  schoolYearS = schoolYearS.trim();
  saveYrS=schoolYearS;
  if (schoolNumberS==null) schoolNumberS = "";
  schoolNumberS = schoolNumberS.trim();
  if (schoolDistrictS==null) schoolDistrictS = "";
  schoolDistrictS = schoolDistrictS.trim();
  origDistrictS=schoolDistrictS;
  origSchoolS=schoolNumberS;
  setPreVars();
 }
 catch (Exception procrequestconstructor)
 {
  System.out.println("in 2nd constructor of scRequestFastLoader.java, exception 'procrequestconstructor' is:  "+procrequestconstructor.toString());
  JOptionPane.showMessageDialog(null,"Problem found while constructing the program.\n\nERROR:\n\n"+procrequestconstructor.toString(),"PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
 }
}

/**
 * test security
 * @param storeschdistBool is true to take the school and district from the security record
 */
boolean testsecurity(boolean storeschdistBool)
{
   // The secadd permission lookup only runs when master.pk is "Y"; in every other case PermitS is
   // set to "RW" and access is granted.
   if (master.pk.equalsIgnoreCase("Y"))
   {
    hasKP=true;
    secadd thisAdd=new secadd(master,"Schedule","Student Request Fast Loader");
    PermitS=thisAdd.passType;
    lognameS=thisAdd.login;
    // Only the login-based constructor asks for this, so that school and district follow the
    // security record.
    if (storeschdistBool)
    {
     schoolNumberS=thisAdd.schoolNumberS;
     schoolDistrictS=thisAdd.schoolDistrictS;
    }
    // Only "RW" counts as permission here; any other passType, including a read-only one, is
    // treated as denied.
    if (!PermitS.equals("RW")) // no permission
    {
     // The denial notice is a bare dialog with one label and no buttons, shown at a fixed position
     // and size.
     JDialog messWindow = new JDialog();
     Container tempCon=messWindow.getContentPane();
     tempCon.setLayout(new GridLayout(1,1));
     tempCon.setBackground(panelbg);
     JLabel WarningMessage = new JLabel("Permission Denied.");
     tempCon.add(WarningMessage);
     messWindow.setBounds(150,250,500,50);
     messWindow.show();
     // When this returns false, lognameS is neither null-checked nor trimmed.
     return false;
    }
  }
  else PermitS="RW";
 // The login can still be empty here, either because secadd returned none or because the secadd
 // lookup was never run.
 if (lognameS==null) lognameS="";
 lognameS=lognameS.trim();
 return true;
}

}
// END CLASS scRequestFastLoader
