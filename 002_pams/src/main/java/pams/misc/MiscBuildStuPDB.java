/*
 * Exports data from the school's SQL database into handheld database tables, after an optional
 * permission check. The user picks a school year, school, district and grade ranges, and which
 * data sets to include. Create then writes security, student, address, picture, schedule, grade,
 * discipline and staff tables through a PDBDriver opened as "EDGR". startProcess must call
 * getConnection, then getCurrentYear, then loadSetup, because the combo boxes query the database
 * and parse the current year. createFile reads every selection, loads each result set into the
 * shared field sturs that getValue and getDate read, and reports progress through the pbar and
 * processDialog that showProcessingMsg replaces at each stage. copyFiles then moves the EDGR files
 * from the working directory into the JMobile folder that deleteFiles prepared.
 */
package pams.misc;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import pams.Master;

import valdanor.ext.xplat.sql.pdb.pdbx.AlreadyCreatedException;
import valdanor.ext.xplat.sql.pdb.pdbx.PDBDriver;
import valdanor.ext.xplat.sql.pdb.pdbx.PDBException;

import waba.applet.JavaBridge;
import waba.io.Catalog;
import waba.io.DataStream;
import waba.io.ResizeStream;

/**
 * A frame that does all its work from its constructor: building it runs the permission check and,
 * when access is granted, connects, builds the window and shows it.
 */
public class MiscBuildStuPDB extends JFrame {
  /**
   * Each from/to pair gives inclusive bounds that createFile puts into SQL as string comparisons,
   * so the order follows the database's text ordering, not numeric value.
   */
  private JComboBox disFromB = null, disToB = null;
  private JComboBox gradeFromB = null, gradeToB = null;
  private JComboBox schoolFromB = null, schoolToB = null;
  /**
   * Holds four-character year codes such as "0809"; createFile uses its selected item, not the
   * field year, for every export query.
   */
  private JComboBox yearB ;
  private Master master ;
  /**
   * Current year code from GetCurrYear; it filters the sponsor queries that fill the combo boxes
   * and picks getYears' default, and its first two characters must be digits or getYears throws.
   */
  private String year = "" ;
  private Connection con = null;
  /**
   * Never shown on screen; it works only as a flag, set when master.pk is "Y", that narrows the
   * district and school lists to the signed-in user's own district and school.
   */
  private JCheckBox securityCheck = new JCheckBox() ;
  /**
   * Export options; some also gate others: ServerPics only matters when Pics is on, and Subs only
   * when Staff is on, as loadSetup's listeners enforce.
   */
  private JCheckBox ActiveStus_JCB,Pics_JCB,ServerPics_JCB,Security_JCB,Students_JCB;
  private JCheckBox Discipline_JCB,Grades_JCB,Schedule_JCB,Staff_JCB,Subs_JCB;
  /**
   * Both are replaced by every showProcessingMsg call, so each stage in createFile must call
   * showProcessingMsg before it sets pbar's maximum or value.
   */
  private JDialog processDialog = null ;
  private JProgressBar pbar = null ;
  /**
   * The result set of the stage now running in createFile; getValue and getDate always read its
   * current row, so it must be positioned on a row before they are called.
   */
  private ResultSet sturs=null ;
  /**
   * Filled from the permission check; the school number "700" lifts the narrowing in the combo box
   * queries even when securityCheck is set.
   */
  private String schoolDistrictS = "" ;
  private String schoolNumberS = "" ;
  private DataLink dlink = null;
  private miscPreferences myPreferences ;
  /**
   * "NA" means access denied and stops startProcess; it becomes "RW" when no permission check
   * runs.
   */
  private String Permit = "NA" ;
  /**
   * Stays null unless the permission check ran; SaveSettings and LoadSettings turn that into an
   * empty string through String.valueOf.
   */
  private String LoginS ;

  /**
   * The waba bridge is switched to non-GUI mode before anything else, ahead of the Catalog and
   * streams that createFile opens later.
   */
  public MiscBuildStuPDB(Master m) {
    master = m ;
    JavaBridge.setNonGUIApp();

    // All setup happens here, so the constructor returns only after the window or the denial
    // dialog is shown.
    startProcess();
  }

  /**
   * Fixed version string appended to the window title in loadSetup.
   */
  public static String Version() {
    return "03.25.09 VA" ;
  }

  /**
   * Reads a column of the current sturs row and trims it; any exception, such as a null value
   * failing on trim or an unknown column name, yields "", so callers test for "" rather than null.
   */
  private String getValue(String Field) {
    String Value="";
    try{Value =sturs.getString(Field).trim();}catch(Exception sqle){Value="";}
    return Value;
  }
  /**
   * Formats a date column as MM/dd/yyyy, for example 2008-09-02 as "09/02/2008"; any exception,
   * such as a bad column name, gives "".
   */
  private String getDate(String Field) {
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    String Value="";
    try{Value = sdf.format(sturs.getDate(Field));}catch(Exception sqle){Value="";}
    return Value;
  }
  /**
   * If this fails, the trace is printed and dlink stays null, so every later query throws; the
   * combo box builders catch that and show it through displayError.
   */
  private void getConnection() {
    try {
      con=PAMSFrame.getConnection();
      dlink = new DataLink(con);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void getCurrentYear() {
    GetCurrYear gcy = new GetCurrYear();
    year = gcy.getDate();
  }
  /**
   * Builds a box of distinct sponsor districts for the current year, trimmed, with null entered as
   * "". Each call returns a new box with its own model, so the from and to boxes select on their
   * own; on a query error the box may be empty.
   */
  private JComboBox getDistrictNumbers() {
    String sql = "select distinct spdistrict from sponsor where spyear = '"+year+"' order by spdistrict";
    // Restricted users see only their own district unless their school is "700".
    if(securityCheck.isSelected() && !schoolNumberS.equals("700")) sql = "select distinct spdistrict from sponsor where spyear = '"+year+"' and spdistrict = '"+schoolDistrictS+"' and spschool = '"+schoolNumberS+"' order by spdistrict";
    Vector disV = new Vector(1, 1);
    try {
      ResultSet disRs = dlink.executeQuery(sql, false);
      while (disRs.next()) {
        String dis = disRs.getString("spdistrict");
        if(dis==null) dis = "";
        dis = dis.trim();
        disV.addElement(dis);
      }
      disRs.close();
      disRs = null;
    }
    catch (Exception e) {
      displayError(e);
    }
    JComboBox tempBox = new JComboBox(disV);
    return tempBox;
  }
  /**
   * "-1" comes before "00"; createFile runs Integer.parseInt on the selected value, so every entry
   * must stay numeric.
   */
  private JComboBox getGrades() {
    String[] grades = {"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    JComboBox tempBox = new JComboBox(grades);
    return tempBox;
  }
  /**
   * Each entry is the school number, a space and the school name, for example "0042 CENTRAL". The
   * space is added even when the name is empty, which createFile relies on when it cuts the number
   * off at the first space.
   */
  private JComboBox getSchoolNumbers() {
    String sql = "select distinct spschool,spname from sponsor where spyear = '"+year+"' order by spschool,spname";
    if(securityCheck.isSelected() && !schoolNumberS.equals("700")) sql = "select distinct spschool,spname from sponsor where spyear = '"+year+"' and spschool = '"+schoolNumberS+"' and spdistrict = '"+schoolDistrictS+"' order by spschool,spname";
    Vector schV = new Vector(1, 1);
    try {
      ResultSet schRs = dlink.executeQuery(sql, false);
      while (schRs.next()) {
        String sch = schRs.getString("spschool");
        sch = sch != null ? sch.trim() : "";
        String schname = schRs.getString("spname");
        schname = schname != null ? schname.trim() : "";
        String line = sch + " " + schname;
        schV.addElement(line);
      }
      schRs.close();
      schRs = null;
    }
    catch (Exception e) {
      displayError(e);
    }
    JComboBox tempBox = new JComboBox(schV);
    return tempBox;
  }
  /**
   * Looks up the sponsor's sppamsisite for one school, district and year, with bound parameters;
   * it returns the first row's trimmed value, or "" when there is no row, the value is null or the
   * query fails. createFile uses the result as the host part of the picture URLs.
   */
  private String getURL (String school, String district, String year) {
    String server = "";
    String sql = "select sppamsisite from sponsor where spschool = ? and spdistrict = ? and spyear = ?";
    try {
      PreparedStatement pstmt = dlink.prepareStatement(sql, false);
      pstmt.setString(1, school);
      pstmt.setString(2, district);
      pstmt.setString(3, year);
      ResultSet rs = pstmt.executeQuery();
      if (rs.first()) {
        server = rs.getString("sppamsisite");
        server = (server==null) ? "" : server.trim();
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      server = "";
    }
    return server;
  }

  /**
   * Builds 15 consecutive year codes starting 12 years before the current one, wrapping at 100,
   * then copies them newest first. For year "0809": lastyr 8 becomes 108, then 96, giving "9697",
   * "9798", "9899", "9900", "0001" … "1011".
   */
  private JComboBox getYears() {
    JComboBox tempBox = new JComboBox();
    int lastyr = Integer.parseInt(year.substring(0,2));
    // Years below 12 are lifted by 100 so that subtracting 12 stays non-negative; the loop below
    // wraps them back under 100.
    if(lastyr < 12) lastyr+=100;
    lastyr-=12;
    for(int a=0;a<15;a++) {
      if(lastyr>=100) lastyr-=100;
      String stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length();
      // Left-pads to two digits, so 1 becomes "01" and "0001" keeps its shape.
      for(int b=yearLen;b<2;b++) {stuyear = "0"+stuyear;}
      int nextyr = lastyr+1;
      if(nextyr>=100) nextyr-=100;
      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for(int b=yearLen;b<2;b++) {stunyear = "0"+stunyear;}
      stuyear = stuyear + stunyear;
      tempBox.addItem(stuyear);
      lastyr++;
    }
    JComboBox tempBox2 = new JComboBox();
    int num = tempBox.getItemCount();
    num--;
    // The loop stops at index 1, so the oldest code, "9697" in the example, is not copied, and
    // tempBox2 runs from "1011" down to "9798", 14 entries.
    for(int a=num;a>0;a--) {
      tempBox.setSelectedIndex(a);
      tempBox2.addItem(tempBox.getSelectedItem());
    }
    // Selects the current year code when it is in the list; otherwise the first, newest, entry
    // stays selected.
    tempBox2.setSelectedItem(year);
    return tempBox2;
  }
  /**
   * Saves the current choices under a key made of district, school, login and the name
   * "MiscBuildStuPDB", so each user and site keeps its own settings. Only the year, ranges and the
   * ActiveStus, Pics, ServerPics and Staff boxes are saved.
   */
  private void SaveSettings() {
    String securityDistrict = String.valueOf(this.schoolDistrictS).trim();
    // String.valueOf on a null field gives "null", which is mapped back to an empty key part here.
    if (securityDistrict.equals("null")) {
      securityDistrict = "";
    }
    String securitySchool = String.valueOf(this.schoolNumberS).trim();
    if (securitySchool.equals("null")) {
      securitySchool = "";
    }
    String securityLogin = String.valueOf(this.LoginS).trim();
    if (securityLogin.equals("null")) {
      securityLogin = "";
    }
    Master master = this.master;
    myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin,
                                        "MiscBuildStuPDB", Master.getConnection());
    try {
      // A box with no selection gives null, and the NullPointerException thrown then is swallowed
      // below, so the remaining preferences are silently not saved.
      myPreferences.setPreference("Year", yearB.getSelectedItem().toString());
      myPreferences.setPreference("SchoolFrom", schoolFromB.getSelectedItem().toString());
      myPreferences.setPreference("SchoolTo", schoolToB.getSelectedItem().toString());
      myPreferences.setPreference("DistrictFrom", disFromB.getSelectedItem().toString());
      myPreferences.setPreference("DistrictTo", disToB.getSelectedItem().toString());
      myPreferences.setPreference("GradeFrom", gradeFromB.getSelectedItem().toString());
      myPreferences.setPreference("GradeTo", gradeToB.getSelectedItem().toString());
      myPreferences.setPreference("ActiveStus", ActiveStus_JCB.isSelected() ? "true" : "false");
      myPreferences.setPreference("PicsJCB", Pics_JCB.isSelected() ? "true" : "false");
      myPreferences.setPreference("ServerPics", ServerPics_JCB.isSelected() ? "true" : "false");
      myPreferences.setPreference("StaffJCB", Staff_JCB.isSelected() ? "true" : "false");
    } catch (Exception pref) {}
  }
  /**
   * Restores the choices SaveSettings stored under the same key. Any exception on the preference
   * path falls back to the text file txt/MiscBuildStuPDB.dat, after some fields may already have
   * been set.
   */
  private void LoadSettings() {
    String securityDistrict = String.valueOf(this.schoolDistrictS).trim();
    if (securityDistrict.equals("null")) {
      securityDistrict = "";
    }
    String securitySchool = String.valueOf(this.schoolNumberS).trim();
    if (securitySchool.equals("null")) {
      securitySchool = "";
    }
    String securityLogin = String.valueOf(this.LoginS).trim();
    if (securityLogin.equals("null")) {
      securityLogin = "";
    }
    Master master = this.master;
    myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin,
                                        "MiscBuildStuPDB", Master.getConnection());
    try {
      // For these non-editable boxes, a value that is not in the list leaves the current selection
      // as it is, so stale saved ranges fall back to the defaults.
      yearB.setSelectedItem(myPreferences.getPreference("Year"));
      schoolFromB.setSelectedItem(myPreferences.getPreference("SchoolFrom"));
      schoolToB.setSelectedItem(myPreferences.getPreference("SchoolTo"));
      disFromB.setSelectedItem(myPreferences.getPreference(
          "DistrictFrom"));
      disToB.setSelectedItem(myPreferences.getPreference("DistrictTo"));
      gradeFromB.setSelectedItem(myPreferences.getPreference("GradeFrom"));
      gradeToB.setSelectedItem(myPreferences.getPreference("GradeTo"));
      ActiveStus_JCB.setSelected(myPreferences.getPreference("ActiveStus").
                                 equals("true"));
      Pics_JCB.setSelected(myPreferences.getPreference("PicsJCB").equals("true"));
      // Server pictures can only be chosen when Load Pictures is on, and the substitute option
      // only when Staff is on, the same rules loadSetup's listeners keep.
      ServerPics_JCB.setEnabled(myPreferences.getPreference("PicsJCB").equals("true"));
      ServerPics_JCB.setSelected(myPreferences.getPreference("ServerPics").
                                 equals("true"));
      Staff_JCB.setSelected(myPreferences.getPreference("StaffJCB").
                                 equals("true"));
      Subs_JCB.setEnabled(myPreferences.getPreference("StaffJCB").
                                 equals("true"));
    } catch (Exception prefError) {
      try {
        // The fallback file holds one value per line in this order: year, school from, school to,
        // district from, district to, grade from, grade to, active flag, pictures flag, server
        // pictures flag, staff flag. It is read relative to the working directory.
        BufferedReader in = new BufferedReader(new FileReader("txt/MiscBuildStuPDB.dat"));
        yearB.setSelectedItem(in.readLine());
        schoolFromB.setSelectedItem(in.readLine());
        schoolToB.setSelectedItem(in.readLine());
        disFromB.setSelectedItem(in.readLine());
        disToB.setSelectedItem(in.readLine());
        gradeFromB.setSelectedItem(in.readLine());
        gradeToB.setSelectedItem(in.readLine());
        // At end of file readLine returns null, and the NullPointerException that follows is
        // caught below, ending the load with the settings read so far.
        if (in.readLine().equalsIgnoreCase("true")) {
          ActiveStus_JCB.setSelected(true);
        }
        if (in.readLine().equalsIgnoreCase("true")) {
          Pics_JCB.setSelected(true);
          ServerPics_JCB.setEnabled(true);
          if (in.readLine().equalsIgnoreCase("true")) {
            ServerPics_JCB.setSelected(true);
          }
        } else {
          // The server pictures line is still read when pictures are off, so the staff flag is
          // read from the right line.
          in.readLine();
        }
        if (in.readLine().equalsIgnoreCase("true")) {
          Staff_JCB.setSelected(true);
          Subs_JCB.setEnabled(true);
        }
        in.close();
      } catch (Exception LSe) {}
    }
  }
  private String deleteFiles() {
    String path = System.getProperty("user.home");
    path = path.replace('\\','/');
    File dirPath = new File(path+"/My Documents/");
    if(dirPath.exists()) path += "/My Documents/JMobile/";
    else path += "/JMobile/";
    dirPath = new File(path);
    if(dirPath.exists()) {
      File [] files = dirPath.listFiles();
      for(int i=0;i<files.length;i++) {
        if(!files[i].getName().startsWith("EDGR")) {
          try { files[i].delete(); } catch(Exception fnfe) {}
        }
      }
    }
    else { dirPath.mkdir(); }

    return path;
  }
  /**
   * Runs each stage whose checkbox is set, in the order security, students and pictures,
   * schedules, grades, discipline, staff and substitutes. Every table is created with its index on
   * first use; when it already exists, the AlreadyCreatedException branch deletes its rows and
   * purges it instead. Any exception not caught inside a stage skips the rest, is shown by
   * displayError, and the export path is still returned.
   */
  private String createFile() {
    String path = deleteFiles();
    PDBDriver driver = PDBDriver.getInstance("EDGR");
    String sql = "";
    String schfrom = schoolFromB.getSelectedItem().toString();
    String schto = schoolToB.getSelectedItem().toString();
    // Keeps only the school number before the first space of the entry, so "0042 CENTRAL" becomes
    // "0042".
    schfrom = schfrom.substring(0, schfrom.indexOf(" "));
    schto = schto.substring(0, schto.indexOf(" "));
    String disfrom = disFromB.getSelectedItem().toString();
    String disto = disToB.getSelectedItem().toString();
    String year = yearB.getSelectedItem().toString();
    // Grades are compared as numbers, from -1 to 12, in the queries and in the grade filters
    // below.
    int grdf = Integer.parseInt(gradeFromB.getSelectedItem().toString());
    int grdt = Integer.parseInt(gradeToB.getSelectedItem().toString());
    try {
      //CREATE SECURITY DATABASE
      if(Security_JCB.isSelected()) {
        showProcessingMsg("Gathering Security...");
        // DISTINCT ON keeps the first row of each aduser group in the ORDER BY, and with recnum
        // DESC that is the row with the highest recnum for each user.
        sql = "SELECT DISTINCT ON (aduser) aduser, adlogin FROM adminpass ORDER BY aduser, recnum DESC ";
        sturs = dlink.executeQuery(sql, false);
        // The security table is created and filled only when the query returned at least one row;
        // the driver is closed and the dialog disposed either way.
        if(sturs.first()) {
          // Moving to the last row and reading its number gives the row count, which sets the
          // progress maximum; beforeFirst later rewinds for the loop, and the same pattern is used
          // in every stage.
          sturs.last();
          pbar.setMaximum(sturs.getRow());
          processDialog.setTitle("Processing Security...");
          // createFile runs inside a button handler on the Swing event thread, so normal repaint
          // requests would wait until it returns; painting through getGraphics makes the dialog
          // and bar update during the work.
          processDialog.paint(processDialog.getGraphics());

          try {
            driver.execute("CREATE TABLE security(user char(25) nocase, login char(16) nocase)");
            driver.execute("CREATE INDEX secrusr_idx ON security(user)");
          }
          catch (AlreadyCreatedException ace) {
            // An existing table is emptied and purged rather than recreated, so its layout from
            // the earlier run is kept.
            driver.executeUpdate("DELETE security");
            driver.purge("security");
          }
          catch (PDBException pe) {
            System.out.println(pe);
          }
          catch (Exception e) {
            e.printStackTrace();
          }
          sturs.beforeFirst();
          while(sturs.next()) {
            pbar.setValue(pbar.getValue()+1);
            pbar.paint(pbar.getGraphics());
            String user = getValue("aduser");
            // Rows with a blank user name are skipped.
            if(!user.equals("")) {
              driver.executeUpdate("INSERT INTO security VALUES ('"+user+"', '"+getValue("adlogin")+"') ");
            }
          }
        }
        driver.closeAll();
        sturs.close();
        processDialog.dispose();
      }

      //CREATE STUDENT DATABASE
      if(Students_JCB.isSelected()) {
        showProcessingMsg("Gathering Student Data...");
        // The school, district and year bounds compare as text, and the grade bounds compare
        // numerically through to_number.
        sql = "select * from stu0001 where styear = '"+year+"' "+
                    "and stschool >= '"+schfrom+"' and stschool <= '"+schto+"' "+
                    "and stdistrict >= '"+disfrom+"' and stdistrict <= '"+disto+"' "+
                    "and to_number(stgrade,'99') >= "+grdf+" and to_number(stgrade,'99') <= "+grdt+" ";
                    // Active students only means rows whose stlcode is null.
                    if(ActiveStus_JCB.isSelected()) sql += " and stlcode is null ";
                    sql += "order by stlname,stfname,stsidno";
        sturs = dlink.executeQuery(sql, false);
        // Collects each exported student's ID so the picture stage can fetch pictures for exactly
        // the students written here.
        waba.util.Vector StuList = new waba.util.Vector();
        sturs.last();
        pbar.setMaximum(sturs.getRow());
        processDialog.setTitle("Processing Students...");
        processDialog.paint(processDialog.getGraphics());
        try {
          // One row per student; the alarms and clubs columns are always written blank by the
          // insert below.
          driver.execute("CREATE TABLE students(lname char(25), fname char(25), mname char(25), sidno char(9), grade char(2), birthdate char(10), gender char(1), ethnic char(1), school char(4), edate char(10), ldate char(10), homeroom char(25), alarms char(30), clubs char(30), locker char(5), combo char(10), mbus char(5), ebus char(5), aytd char(5), aytddate char(10))");
          driver.execute("CREATE INDEX stusidno_idx ON students(sidno)");
          driver.execute("CREATE INDEX stulname_idx ON students(lname)");
          driver.execute("CREATE INDEX stufname_idx ON students(fname)");
        }
        catch (AlreadyCreatedException ace) {
          driver.executeUpdate("DELETE students");
          driver.purge("students");
        }
        catch (PDBException pe) { System.out.println(pe); }

        try {
          // The five address tables share one layout and differ only by the prefix letter that
          // TableArray uses to pick the table: s, f, m, g and e.
          driver.execute("CREATE TABLE saddress(sidno char(9), lname char(25), fname char(25), address1 char(35), address2 char(35), city char(30), state char(2), zip char(5), hphone char(10), wphone char(10), cphone char(10), beeper char(10))");
          driver.execute("CREATE INDEX saddsidno_idx ON saddress(sidno)");
        }
        catch (AlreadyCreatedException ace) {
          driver.executeUpdate("DELETE saddress");
          driver.purge("saddress");
        }
        catch (PDBException pe) { System.out.println(pe); }

        try {
          driver.execute("CREATE TABLE faddress(sidno char(9), lname char(25), fname char(25), address1 char(35), address2 char(35), city char(30), state char(2), zip char(5), hphone char(10), wphone char(10), cphone char(10), beeper char(10))");
          driver.execute("CREATE INDEX faddsidno_idx ON faddress(sidno)");
        }
        catch (AlreadyCreatedException ace) {
          driver.executeUpdate("DELETE faddress");
          driver.purge("faddress");
        }
        catch (PDBException pe) { System.out.println(pe); }

        try {
          driver.execute("CREATE TABLE maddress(sidno char(9), lname char(25), fname char(25), address1 char(35), address2 char(35), city char(30), state char(2), zip char(5), hphone char(10), wphone char(10), cphone char(10), beeper char(10))");
          driver.execute("CREATE INDEX maddsidno_idx ON maddress(sidno)");
        }
        catch (AlreadyCreatedException ace) {
          driver.executeUpdate("DELETE maddress");
          driver.purge("maddress");
        }
        catch (PDBException pe) { System.out.println(pe); }

        try {
          driver.execute("CREATE TABLE gaddress(sidno char(9), lname char(25), fname char(25), address1 char(35), address2 char(35), city char(30), state char(2), zip char(5), hphone char(10), wphone char(10), cphone char(10), beeper char(10))");
          driver.execute("CREATE INDEX gaddsidno_idx ON gaddress(sidno)");
        }
        catch (AlreadyCreatedException ace) {
          driver.executeUpdate("DELETE gaddress");
          driver.purge("gaddress");
        }
        catch (PDBException pe) { System.out.println(pe); }

        try {
          driver.execute("CREATE TABLE eaddress(sidno char(9), lname char(25), fname char(25), address1 char(35), address2 char(35), city char(30), state char(2), zip char(5), hphone char(10), wphone char(10), cphone char(10), beeper char(10))");
          driver.execute("CREATE INDEX eaddsidno_idx ON eaddress(sidno)");
        }
        catch (AlreadyCreatedException ace) {
          driver.executeUpdate("DELETE eaddress");
          driver.purge("eaddress");
        }
        catch (PDBException pe) { System.out.println(pe); }

        sturs.beforeFirst();
        while(sturs.next()) {
          pbar.setValue(pbar.getValue()+1);
          pbar.paint(pbar.getGraphics());

          //StuList - Used to pull pictures
          String SIDNO = getValue("stsidno");
          // IDs are added in the query's name order; the picture stage sorts them later.
          StuList.add(SIDNO);

          String StuInsert = "INSERT INTO students VALUES ('"+
                                 getValue("stlname") + "', " +
                                 "'" + getValue("stfname") + "', " +
                                 "'" + getValue("stmidname") + "', " +
                                 "'" + SIDNO + "', " +
                                 "'" + getValue("stgrade") + "', " +
                                 "'" + getDate("stbirthdate") + "', " +
                                 "'" + getValue("stgender") + "', " +
                                 "'" + getValue("stethnic") + "', " +
                                 "'" + getValue("stschool") + "', " +
                                 "'" + getDate("stedate") + "', " +
                                 "'" + getDate("stldate") + "', " +
                                 "'" + getValue("sthomeroom") + "', " +
                                 "'" + "', " + //Alarms
                                 "'" + "', " + //Clubs
                                 "'" + getValue("stlockernum") + "', " +
                                 "'" + getValue("stlockercombo") + "', " +
                                 "'" + getValue("stmorningbus") + "', " +
                                 "'" + getValue("steveningbus") + "', " +
                                 "'" + getValue("staytd") + "', " +
                                 "'" + getDate("staytddate") + "') ";
          driver.executeUpdate(StuInsert);
          // Each row maps one address table: [0] the table prefix, [1] and [2] the last and first
          // name columns, [3]–[7] street lines, city, state and zip, then the pairs [8]/[9],
          // [10]/[11], [12]/[13] and [14]/[15], which are joined into the home, work, cell and
          // beeper fields. For example, parts "555" and "0100" give "5550100". The student row
          // uses "" for work, cell and beeper, and getValue("") returns "", so those fields are
          // written empty.
          String [][] TableArray = {{"s", "stlname", "stfname", "staddress1", "staddress2", "stcity", "ststate", "stzip",
                                    "sthphone", "sthphone1", "", "", "", "", "", ""},
                                    {"m", "stmlname", "stmfname", "stmaddress1", "stmaddress2", "stmcity", "stmstate", "stmzip",
                                    "stmhphone", "stmhphone1", "stmworkph", "stmworkph1", "stmcellph", "stmcellph1", "stmbeeper", "stmbeeper1"},
                                    {"f", "stflname", "stffname", "stfaddress1", "stfaddress2", "stfcity", "stfstate", "stfzip",
                                    "stfhphone", "stfhphone1", "stfworkph", "stfworkph1", "stfcellph", "stfcellph1", "stfbeeper", "stfbeeper1"},
                                    {"g", "stglname", "stgfname", "stgaddress1", "stgaddress2", "stgcity", "stgstate", "stgzip",
                                    "stghphone", "stghphone1", "stgworkph", "stgworkph1", "stgcellph", "stgcellph1", "stgbeeper", "stgbeeper1"},
                                    {"e", "stelname", "stefname", "steaddress1", "steaddress2", "stecity", "stestate", "stezip",
                                    "stehphone", "stehphone1", "steworkph", "steworkph1", "stecellph", "stecellph1", "stebeeper", "stebeeper1"}};
          for(int i = 0; i<5; i++) {
            // An address row is written only when both its last and first name are present, so a
            // parent with no name on file gets no row.
            if(!getValue(TableArray[i][1]).equals("") && !getValue(TableArray[i][2]).equals("")) {
              String AddInsert =  "INSERT INTO " + TableArray[i][0] + "address VALUES ("+
               "'" + SIDNO +"', '" +
               getValue(TableArray[i][1]) + "', " +
               "'" + getValue(TableArray[i][2]) + "', " +
               "'" + getValue(TableArray[i][3]) + "', " +
               "'" + getValue(TableArray[i][4]) + "', " +
               "'" + getValue(TableArray[i][5]) + "', " +
               "'" + getValue(TableArray[i][6]) + "', " +
               "'" + getValue(TableArray[i][7]) + "', " +
               "'" + getValue(TableArray[i][8]) + getValue(TableArray[i][9]) + "', " +
               "'" + getValue(TableArray[i][10]) + getValue(TableArray[i][11]) + "', " +
               "'" + getValue(TableArray[i][12]) + getValue(TableArray[i][13]) + "', " +
               "'" + getValue(TableArray[i][14]) + getValue(TableArray[i][15]) + "' "+
               ")";
              driver.executeUpdate(AddInsert);
            }
          }
        }
        //Student Pictures
        if (Pics_JCB.isSelected()) {
          // Replaces the student progress dialog with a new one whose maximum is the number of
          // students collected.
          processDialog.dispose();
          showProcessingMsg("Gathering Student Pictures...");
          pbar.setMaximum(StuList.size());
          // Sorting the IDs makes picture records appear in ID order rather than in the name order
          // of the student query.
          StuList.qsort();
          //Here we access web to get media;
          String URLaddress = getURL(schfrom,disfrom,year); //return address for http://<adress>/pictures/
          // Each record written below holds the student ID as a string followed by the resized
          // JPEG bytes; the stream pieces are closed together once the loop ends.
          Catalog cat = new Catalog(path+"pictures.EDGR.DATA", 4);
          ResizeStream rs = new ResizeStream(cat, 1024);
          DataStream ds = new DataStream(rs);
          for (int xx = 0; xx < StuList.size(); xx++) {
            pbar.setValue(pbar.getValue()+1);
            pbar.paint(pbar.getGraphics());

            String picsidno = StuList.items[xx].toString();
            picsidno = (picsidno != null) ? picsidno.trim() : "";
            File newFile;
            if(ServerPics_JCB.isSelected()) {
              try {
                System.out.println("getting image "+picsidno+".jpg");
                // Downloads host/pictures/<id>.jpg into images/webjpg.jpg, deleting any earlier
                // copy first, then reads tmpjpg.jpg, which this code expects to exist after
                // resizeImage runs.
                URL fileUrl = new URL("http://"+URLaddress+"/pictures/"+picsidno+".jpg");
                URLConnection urlcon = fileUrl.openConnection();
                File webImageFile = new File("images/webjpg.jpg");
                webImageFile.delete();
                BufferedInputStream bis = new BufferedInputStream(urlcon.getInputStream());
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(webImageFile));
                // The record starts only after getInputStream has succeeded, so a missing picture,
                // which throws before this line, leaves no empty record behind.
                rs.startRecord();
                ds.writeString(picsidno);
                int by = bis.read();
                while(by!=-1) {
                  bos.write(by);
                  by = bis.read();
                }
                bis.close();
                bis = null;
                bos.flush();
                bos.close();
                bos = null;
                resizeImage("images/webjpg.jpg");
                File imageFile = new File("tmpjpg.jpg");
                BufferedInputStream tbis = new BufferedInputStream(new FileInputStream(imageFile));
                by = tbis.read();
                while(by!=-1) {
                  ds.writeByte(by);
                  by = tbis.read();
                }
                imageFile.delete();
                rs.endRecord();
                tbis.close();
                tbis = null;
                urlcon = null;
                fileUrl = null;
                picsidno = null;
              }
              catch(FileNotFoundException fnfe) {
                System.out.println(fnfe.getMessage());
                System.out.println("No picture for student #"+picsidno+".");
              }
              catch(Exception ioe) {System.out.println("Error while getting pictures! Exception: "+ioe);ioe.printStackTrace();}
            }
            else {
              try {
                // Without server pictures, the pictures come from images/<id>.jpg in the working
                // directory; resizeImage runs before the existence check, and missing files are
                // only logged.
                newFile = new File("images/"+picsidno+".jpg");
                resizeImage(newFile.toString());
                File imageFile = new File("tmpjpg.jpg");
                if(newFile!=null && newFile.exists()) {
                  BufferedInputStream bis = new BufferedInputStream(new FileInputStream(imageFile));
                  rs.startRecord();
                  ds.writeString(picsidno);
                  int by = bis.read();
                  while(by!=-1) {
                    ds.writeByte(by);
                    by = bis.read();
                  }
                  rs.endRecord();
                  bis.close();
                  bis = null;
                  newFile = null;
                  picsidno = null;
                  imageFile.delete();
                }
                else System.out.println("Could not find picture for student #"+picsidno);
              }
              catch(Exception ioe) {System.out.println("Could not find picture for student #"+picsidno);}
            }
          }
          // Closes the data stream, then the resize stream, then the catalog, the reverse of the
          // order they were opened.
          ds.close();
          rs.close();
          cat.close();
        }
        processDialog.dispose();
      }

      //CREATE SCHEDULE
      if(Schedule_JCB.isSelected()) {
        // Builds one schedule table for each grading period, 1 to 4, each with its own progress
        // dialog.
        for(int xx=1;xx<5;xx++) {
          showProcessingMsg("Gathering Schedules, Semester #"+xx);
          try {
            driver.execute("CREATE TABLE schedule"+xx+" (sidno char(9), period char(2), room char(6), course char(16), teacher char(18))");
            driver.execute("CREATE INDEX sch"+xx+"sidno_idx ON schedule"+xx+" (sidno)");
          }
          catch (AlreadyCreatedException ace) {
            driver.executeUpdate("DELETE schedule"+xx);
            driver.purge("schedule"+xx);
          }
          catch (PDBException pe) { System.out.println(pe); }

          // DISTINCT over these six columns removes repeated class rows; scsec is selected only
          // for that and is not stored.
          sql = "SELECT DISTINCT scsidno, scclsprd, scclsrm, sccor, sctea, scsec FROM schedprd WHERE ";
          // Equal bounds use an equality test, and a range uses inclusive text comparisons.
          if(disfrom.equals(disto)) sql+="scdistrict = '"+disfrom+"' ";
          else sql+="scdistrict >= '"+disfrom+"' AND scdistrict <= '"+disto+"' ";
          if(schfrom.equals(schto)) sql+="AND scschool = '"+schfrom+"' ";
          else sql+="AND scschool >= '"+schfrom+"' AND scschool <= '"+schto+"' ";
          sql+="AND scyear = '"+year+"' AND scgrdprd = '"+xx+"' ";
            // The grade filter is added only when the bounds differ and do not cover the full
            // range. 00–12 or -1–12 add no filter and keep every grade, 09–12 adds one, and a
            // single grade such as 10–10 adds none at all.
            if(grdf != grdt && (grdf>0 || grdt<12)) {
              sql+="AND to_number(scgrade,'99') >= "+grdf+" "+
                    "AND to_number(scgrade,'99') <= "+grdt+" ";
            }
            sql+="ORDER BY scsidno, scclsprd";
          try {
            sturs = dlink.executeQuery(sql, false);
          }
          catch(Exception eee){eee.printStackTrace();
          }
          sturs.last();
          pbar.setMaximum(sturs.getRow());
          processDialog.setTitle("Processing Schedules, Semester #"+xx);
          processDialog.paint(processDialog.getGraphics());

          sturs.beforeFirst();
          while(sturs.next()) {
            pbar.setValue(pbar.getValue()+1);
            pbar.paint(pbar.getGraphics());
            // Only ID, period, room, course and teacher are stored; rows keep the query's order by
            // ID and period.
            String InsertSQL = "INSERT INTO schedule"+xx+" VALUES ('"+getValue("scsidno")+"', '"+
                               getValue("scclsprd")+"', '"+getValue("scclsrm")+"', '"+
                               getValue("sccor")+"', '"+getValue("sctea")+"') ";
            driver.executeUpdate(InsertSQL);
          }
          processDialog.dispose();
        }
      }

      //CREATE GRADES
      if(Grades_JCB.isSelected()) {
        for(int xx=1;xx<5;xx++) {
          showProcessingMsg("Gathering Grades, Semester #"+xx);
          try {
            driver.execute("CREATE TABLE grades"+xx+"(sidno char(9), course char(16), p1 char(3), p2 char(3), p3 char(3), p4 char(3), p5 char(3), p6 char(3), e1 char(3), e2 char(3), e3 char(3), e4 char(3), s1 char(3), s2 char(3), s3 char(3), s4 char(3), f1 char(3), f2 char(3))");
            driver.execute("CREATE INDEX grd"+xx+"_idx ON grades"+xx+"(sidno)");
          }
          catch (AlreadyCreatedException ace) {
            driver.executeUpdate("DELETE grades"+xx);
            driver.purge("grades"+xx);
          }
          catch (PDBException pe) { System.out.println(pe); }

          // Accumulators for one student and course: the P slots cover periods 1–6, E and S cover
          // 1–4 and F covers 1–2. They are filled row by row and written out when the student or
          // the course changes.
          String sidno="", oldsidno="", course="", oldcourse="", f2="", f1="", s4="", s3="", s2="", s1="", e4="", e3="", e2="", e1="", p6="",
               p5="", p4="", p3="", p2="", p1="";
          boolean first=true;
          // Joining schedprd limits the grades to sections scheduled in grading period xx for the
          // same student, year, district and school.
          sql = "SELECT grsidno, grcorlocal, grrectype, grrecperiod, grtotgp FROM grades, schedprd WHERE ";
          if(disfrom.equals(disto)) sql+="grdistrict = '"+disfrom+"' ";
          else sql+="grdistrict >= '"+disfrom+"' AND grdistrict <= '"+disto+"' ";
          if(schfrom.equals(schto)) sql+="AND grschool = '"+schfrom+"' ";
          else sql+="AND grschool >= '"+schfrom+"' AND grschool <= '"+schto+"' ";
          sql+="AND grschyear = '"+year+"' "+
              "AND scsidno = grsidno "+
              "AND scyear = grschyear "+
              "AND scdistrict = grdistrict "+
              "AND scschool = grschool "+
              "AND scsec = grsection "+
              "AND scgrdprd = '"+xx+"' ";
          if(grdf != grdt && (grdf>0 || grdt<12)) { //Don't throw out any grades if 12, 00 are chosen (all grades)
            sql+="AND to_number(grgrade,'99') >= "+grdf+" "+
                    "AND to_number(grgrade,'99') <= "+grdt+" ";
          }
          sql+="ORDER BY grsidno, grcorlocal, grrectype, grrecperiod";
          System.out.println("GRADES: "+sql);
          sturs = dlink.executeQuery(sql, false);
          sturs.last();
          pbar.setMaximum(sturs.getRow());
          processDialog.setTitle("Processing Grades. Semester #"+xx);
          processDialog.paint(processDialog.getGraphics());

          sturs.beforeFirst();
          // The rows are sorted by student, course, record type and period, so all the grades for
          // one student's course arrive together and can be collected into one row before it is
          // written.
          while(sturs.next()) {
            pbar.setValue(pbar.getValue()+1);
            pbar.paint(pbar.getGraphics());
            sidno = getValue("grsidno");
            course = getValue("grcorlocal");
            // A new student writes out the previous student's last course, then sets oldcourse to
            // the new course so that the course-change test below does not write it a second time.
            if(!sidno.equals(oldsidno) && !first) {
              driver.executeUpdate("INSERT INTO grades"+xx+" VALUES ('"+oldsidno+"', '"+oldcourse+"', '"+p1+
                                   "', '"+p2+"', '"+p3+"', '"+p4+"', '"+p5+"', '"+p6+"', '"+
                                   e1+"', '"+e2+"', '"+e3+"', '"+e4+"', '"+s1+"', '"+s2+"', '"+
                                   s3+"', '"+s4+"', '"+f1+"', '"+f2+"') ");
              oldcourse=course;
              if(p1.length() > 0) p1="";
              if(p2.length() > 0) p2="";
              if(p3.length() > 0) p3="";
              if(p4.length() > 0) p4="";
              if(p5.length() > 0) p5="";
              if(p6.length() > 0) p6="";
              if(e1.length() > 0) e1="";
              if(e2.length() > 0) e2="";
              if(e3.length() > 0) e3="";
              if(e4.length() > 0) e4="";
              if(s1.length() > 0) s1="";
              if(s2.length() > 0) s2="";
              if(s3.length() > 0) s3="";
              if(s4.length() > 0) s4="";
              if(f1.length() > 0) f1="";
              if(f2.length() > 0) f2="";
            }
            oldsidno = sidno;
            if(!course.equals(oldcourse)) {
              // The first row has nothing collected yet to write out; it only clears the first
              // flag.
              if(first) {
                first=false;
              }
              else {
                // The student is unchanged here, so the current sidno is also the owner of the
                // course being written out.
                driver.executeUpdate("INSERT INTO grades"+xx+" VALUES ('"+sidno+"', '"+oldcourse+"', '"+p1+
                                     "', '"+p2+"', '"+p3+"', '"+p4+"', '"+p5+"', '"+p6+"', '"+
                                     e1+"', '"+e2+"', '"+e3+"', '"+e4+"', '"+s1+"', '"+s2+"', '"+
                                     s3+"', '"+s4+"', '"+f1+"', '"+f2+"') ");
                if(p1.length() > 0) p1="";
                if(p2.length() > 0) p2="";
                if(p3.length() > 0) p3="";
                if(p4.length() > 0) p4="";
                if(p5.length() > 0) p5="";
                if(p6.length() > 0) p6="";
                if(e1.length() > 0) e1="";
                if(e2.length() > 0) e2="";
                if(e3.length() > 0) e3="";
                if(e4.length() > 0) e4="";
                if(s1.length() > 0) s1="";
                if(s2.length() > 0) s2="";
                if(s3.length() > 0) s3="";
                if(s4.length() > 0) s4="";
                if(f1.length() > 0) f1="";
                if(f2.length() > 0) f2="";
              }
            }
            oldcourse = course;
            String rectype = getValue("grrectype");
            String recperiod = getValue("grrecperiod");
            // grtotgp goes into the slot chosen by record type and period; types and periods
            // outside these sets are ignored.
            if(rectype.equals("P")) {
              if(recperiod.equals("1")) p1 = getValue("grtotgp");
              else if(recperiod.equals("2")) p2 = getValue("grtotgp");
              else if(recperiod.equals("3")) p3 = getValue("grtotgp");
              else if(recperiod.equals("4")) p4 = getValue("grtotgp");
              else if(recperiod.equals("5")) p5 = getValue("grtotgp");
              else if(recperiod.equals("6")) p6 = getValue("grtotgp");
            }
            else if(rectype.equals("E")) {
              if(recperiod.equals("1")) e1 = getValue("grtotgp");
              else if(recperiod.equals("2")) e2 = getValue("grtotgp");
              else if(recperiod.equals("3")) e3 = getValue("grtotgp");
              else if(recperiod.equals("4")) e4 = getValue("grtotgp");
            }
            else if(rectype.equals("S")) {
              if(recperiod.equals("1")) s1 = getValue("grtotgp");
              else if(recperiod.equals("2")) s2 = getValue("grtotgp");
              else if(recperiod.equals("3")) s3 = getValue("grtotgp");
              else if(recperiod.equals("4")) s4 = getValue("grtotgp");
            }
            else if(rectype.equals("F")) {
              if(recperiod.equals("1")) f1 = getValue("grtotgp");
              else if(recperiod.equals("2")) f2 = getValue("grtotgp");
            }
          }
          // Writes out the last collected course after the loop; when the query returned no rows,
          // this still inserts one row with empty ID, course and grades.
          driver.executeUpdate("INSERT INTO grades"+xx+" VALUES ('"+sidno+"', '"+course+"', '"+p1+
                               "', '"+p2+"', '"+p3+"', '"+p4+"', '"+p5+"', '"+p6+"', '"+
                               e1+"', '"+e2+"', '"+e3+"', '"+e4+"', '"+s1+"', '"+s2+"', '"+
                               s3+"', '"+s4+"', '"+f1+"', '"+f2+"') ");
          processDialog.dispose();
        }
      }

      //CREATE DISCIPLINE
      if(Discipline_JCB.isSelected()) {
        showProcessingMsg("Gathering Discipline...");
        try {
          driver.execute("CREATE TABLE discipline(sidno char(9), refno char(2), date char(10), time char(5), incident char(50), action char(50), person char(50))");
          driver.execute("CREATE INDEX dissidno_idx ON discipline(sidno)");
        }
        catch (AlreadyCreatedException ace) {
          driver.executeUpdate("DELETE discipline");
          driver.purge("discipline");
        }
        catch (PDBException pe) { System.out.println(pe); }

        // The school year code gives an August-to-July window, so "0809" selects dates from
        // 2008-08-01 through 2009-07-31. Unlike schedules and grades, the school and district
        // bounds are always compared as ranges.
        sql = "SELECT disidno, direfno, dirdate, dirtime, diicdesc1, diaddesc1, direpbylname, direpbyfname FROM discipline WHERE "+
        "didistrict >= '"+disfrom+"' AND didistrict <= '"+disto+"' "+
        "AND dischool >= '"+schfrom+"' AND dischool <= '"+schto+"' "+
        "AND dirdate >= '20"+year.substring(0,2)+"-08-01' "+
        "AND dirdate <= '20"+year.substring(2,4)+"-07-31' "+
        "ORDER BY disidno, direfno";
        sturs = dlink.executeQuery(sql, false);
        sturs.last();
        pbar.setMaximum(sturs.getRow());
        processDialog.setTitle("Processing Discipline...");
        processDialog.paint(processDialog.getGraphics());

        sturs.beforeFirst();
        while(sturs.next()) {
          pbar.setValue(pbar.getValue()+1);
          pbar.paint(pbar.getGraphics());
          String sidno = getValue("disidno");
          String refno = getValue("direfno");
          String date = getDate("dirdate");
          String time = getValue("dirtime");
          String incident = getValue("diicdesc1");
          String action = getValue("diaddesc1");
          String name = getValue("direpbyfname");
          // The reporter is stored as "Last, First", using only the first word of the first name,
          // so "Mary Ann" becomes "Mary".
          if(name.indexOf(" ")>0) name = name.substring(0, name.indexOf(" "));
          name = getValue("direpbylname")+", "+name;
          driver.executeUpdate("INSERT INTO discipline VALUES ('"+sidno+"', '"+refno+"', '"+date+
                               "', '"+time+"', '"+incident+"', '"+action+"', '"+name+"') ");
        }
        processDialog.dispose();
      }
      //CREATE STAFF AND SUBS
      if(Staff_JCB.isSelected()) {
        showProcessingMsg("Gathering Staff...");
        Statement COstmt = null;
        // The site code is compared against district and school numbers joined together, for
        // example disfrom "01" with schfrom "0042" as "010042". The school year is "20" plus the
        // first two characters of the year code.
        sql = "SELECT pefirstname, pelastname, pemiddlename, peaddresstype1, pestreet1, peaptrmno1, "+
              "pecity1, pestatecode1, pezipcode1, peaddresstype2, pestreet2, peaptrmno2, pecity2, "+
              "pestatecode2, pezipcode2, peaddresstype3, pestreet3, peaptrmno3, pecity3, pestatecode3, "+
              "pezipcode3, pecommunicationnotype1, pecommunicationno1, pecommunicationnotype2, "+
              "pecommunicationno2, pecommunicationnotype3, pecommunicationno3 FROM personalinfo, pesitpos "+
              "WHERE pesitpos.ref = personalinfo.recnum "+
              "AND schoolyr = '20"+year.substring(0,2)+"' "+
              "AND site >= '"+disfrom+schfrom+"' "+
              "AND site <= '"+disto+schto+"' "+
              "AND (pedistrict>='"+disfrom+"' and pedistrict <='"+disto+"') "+
              "ORDER BY pelastname, pefirstname, pemiddlename";
        sturs = dlink.executeQuery(sql,true);
        sturs.last();
        pbar.setMaximum(sturs.getRow());
        processDialog.setTitle("Processing Staff...");

        // Staff and substitutes share this table with no index, told apart by the last column: 'E'
        // for staff and 'S' for substitutes.
        try {
          driver.execute("CREATE TABLE staff(lname char(20), fname char(20), address char(45), citystatezip char(52), hphone char(10), cphone char(10), type char(1))");
        }
        catch (AlreadyCreatedException ace) {
          driver.executeUpdate("DELETE staff");
          driver.purge("staff");
        }
        catch (PDBException pe) { System.out.println(pe); }

        processDialog.paint(processDialog.getGraphics());
        sturs.beforeFirst();
        while(sturs.next()) {
          pbar.setValue(pbar.getValue()+1);
          pbar.paint(pbar.getGraphics());
          String lname = getValue("pelastname");
          // The middle name is shortened to an initial with a period, so "Anne" with "Marie" gives
          // "Anne M."; a one-letter middle name is kept without a period, and an empty one leaves
          // a trailing space.
          String fname = getValue("pemiddlename");
          if(fname.length()>1) fname = fname.substring(0,1)+".";
          fname = getValue("pefirstname")+" "+fname;
          String street = "No address";
          String csz = "";
          String hphone = "No home phone";
          String cphone = "No cell phone";
          // Uses the first of the three address slots whose type is 01, 02 or 03; when none
          // matches, the street stays "No address" and city/state/zip stays empty.
          if(!getValue("peaddresstype1").equals("01") && !getValue("peaddresstype1").equals("02") && !getValue("peaddresstype1").equals("03")) {
            if(!getValue("peaddresstype2").equals("01") && !getValue("peaddresstype2").equals("02") && !getValue("peaddresstype2").equals("03")) {
              if(getValue("peaddresstype3").equals("01") || getValue("peaddresstype3").equals("02") || getValue("peaddresstype3").equals("03")) {
                street = getValue("pestreet3");
                if(!getValue("peaptrmno3").equals("")) street+=" Apt "+getValue("peaptrmno3");
                csz = getValue("pecity3")+", "+getValue("pestatecode3")+"  "+getValue("pezipcode3");
              }
            }
            else {
              street = getValue("pestreet2");
              if(!getValue("peaptrmno2").equals("")) street+=" Apt "+getValue("peaptrmno2");
              csz = getValue("pecity2")+", "+getValue("pestatecode2")+"  "+getValue("pezipcode2");
            }
          }
          else {
            street = getValue("pestreet1");
            if(!getValue("peaptrmno1").equals("")) street+=" Apt "+getValue("peaptrmno1");
            csz = getValue("pecity1")+", "+getValue("pestatecode1")+"  "+getValue("pezipcode1");
          }
          // The first communication slot with type code 06 fills hphone and the first with type
          // code 11 fills cphone; otherwise the placeholder text is stored.
          if(getValue("pecommunicationnotype1").equals("06")) hphone = getValue("pecommunicationno1");
          else if(getValue("pecommunicationnotype2").equals("06")) hphone = getValue("pecommunicationno2");
          else if(getValue("pecommunicationnotype3").equals("06")) hphone = getValue("pecommunicationno3");

        if(getValue("pecommunicationnotype1").equals("11")) cphone = getValue("pecommunicationno1");
          else if(getValue("pecommunicationnotype2").equals("11")) cphone = getValue("pecommunicationno2");
          else if(getValue("pecommunicationnotype3").equals("11")) cphone = getValue("pecommunicationno3");

          driver.executeUpdate("INSERT INTO staff VALUES ('"+lname+"', '"+fname+
                               "', '"+street+"', '"+csz+"', '"+hphone+"', '"+cphone+"', 'E') ");
        }
        processDialog.dispose();

        // Substitutes are added only while Staff is selected; loadSetup keeps Subs enabled only
        // then.
        if(Subs_JCB.isSelected()) {
          showProcessingMsg("Gathering Substitutes...");
          // The LEFT JOIN keeps people with no position row, who can still match through
          // pejobclass; ~ is a regular-expression match, so any job class containing S qualifies.
          // This query filters only by district, not by site or school.
          sql = "SELECT pefirstname, pelastname, pemiddlename, peaddresstype1, pestreet1, peaptrmno1, "+
                "pecity1, pestatecode1, pezipcode1, peaddresstype2, pestreet2, peaptrmno2, pecity2, "+
                "pestatecode2, pezipcode2, peaddresstype3, pestreet3, peaptrmno3, pecity3, pestatecode3, "+
                "pezipcode3, pecommunicationnotype1, pecommunicationno1, pecommunicationnotype2, "+
                "pecommunicationno2, pecommunicationnotype3, pecommunicationno3 FROM personalinfo "+
                "LEFT JOIN pesitpos on personalinfo.recnum = pesitpos.ref WHERE "+
                "(pejobclass ~ 'S' OR (schoolyr = '20"+year.substring(0,2)+"' "+
                "AND (obj = '123' OR salarycode1 = '5' OR salarycode2 = '5' OR "+
                "salarycode3 = '5' OR salarycode4 = '5' OR salarycode5 = '5'))) "+
                "AND (pedistrict>='"+disfrom+"' and pedistrict <='"+disto+"') "+
                "ORDER BY pelastname, pefirstname, pemiddlename";
          sturs = dlink.executeQuery(sql,true);
          sturs.last();
          pbar.setMaximum(sturs.getRow());
          processDialog.setTitle("Processing Substitutes...");
          processDialog.paint(processDialog.getGraphics());
          sturs.beforeFirst();
          while(sturs.next()) {
            pbar.setValue(pbar.getValue()+1);
            pbar.paint(pbar.getGraphics());
            String lname = getValue("pelastname");
            String fname = getValue("pemiddlename");
            if(fname.length()>1) fname = fname.substring(0,1)+".";
            fname = getValue("pefirstname")+" "+fname;
            String street = "No address";
            String csz = "";
            String hphone = "No home phone";
            String cphone = "No cell phone";
            if(!getValue("peaddresstype1").equals("01") && !getValue("peaddresstype1").equals("02") && !getValue("peaddresstype1").equals("03")) {
              if(!getValue("peaddresstype2").equals("01") && !getValue("peaddresstype2").equals("02") && !getValue("peaddresstype2").equals("03")) {
                if(getValue("peaddresstype3").equals("01") || getValue("peaddresstype3").equals("02") || getValue("peaddresstype3").equals("03")) {
                  street = getValue("pestreet3");
                  if(!getValue("peaptrmno3").equals("")) street+=" Apt "+getValue("peaptrmno3");
                  csz = getValue("pecity3")+", "+getValue("pestatecode3")+"  "+getValue("pezipcode3");
                }
              }
              else {
                street = getValue("pestreet2");
                if(!getValue("peaptrmno2").equals("")) street+=" Apt "+getValue("peaptrmno2");
                csz = getValue("pecity2")+", "+getValue("pestatecode2")+"  "+getValue("pezipcode2");
              }
            }
            else {
              street = getValue("pestreet1");
              if(!getValue("peaptrmno1").equals("")) street+=" Apt "+getValue("peaptrmno1");
              csz = getValue("pecity1")+", "+getValue("pestatecode1")+"  "+getValue("pezipcode1");
            }
            if(getValue("pecommunicationnotype1").equals("06")) hphone = getValue("pecommunicationno1");
            else if(getValue("pecommunicationnotype2").equals("06")) hphone = getValue("pecommunicationno2");
            else if(getValue("pecommunicationnotype3").equals("06")) hphone = getValue("pecommunicationno3");

          if(getValue("pecommunicationnotype1").equals("11")) cphone = getValue("pecommunicationno1");
            else if(getValue("pecommunicationnotype2").equals("11")) cphone = getValue("pecommunicationno2");
            else if(getValue("pecommunicationnotype3").equals("11")) cphone = getValue("pecommunicationno3");

            driver.executeUpdate("INSERT INTO staff VALUES ('"+lname+"', '"+fname+
                                 "', '"+street+"', '"+csz+"', '"+hphone+"', '"+cphone+"', 'S') ");
          }
          processDialog.dispose();
        }
      }
      // Closes the driver once every selected stage has finished; when an exception skips stages,
      // this line is skipped too.
      driver.closeAll();

    }
    catch (Exception e) {
      displayError(e);
    }
    return path;
  }

  /**
   * Prints the trace and shows the exception text in a modal error box over this frame.
   */
  private void displayError(Exception e) {
    e.printStackTrace();
    JOptionPane.showMessageDialog(this, e + "", "Error", JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Builds and shows the main window. It needs the connection and the current year already set,
   * because the combo box builders query the sponsor table with year and getYears parses it.
   */
  private void loadSetup() {
    setTitle("Create Handheld Databases   v"+Version());
    Container mainC = getContentPane();
    int width = 550, height = 286;
    setSize(width, height);
    int swidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    int sheight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    // Centres the 550x286 window on the screen.
    setLocation((swidth - width) / 2, (sheight - height) / 2);

    mainC.setLayout(new BorderLayout());
    mainC.setBackground(PamsColors.panelbg);

    JPanel mainP = new JPanel();
    mainP.setLayout(new BoxLayout(mainP, 1));
    mainP.setOpaque(false);
    JPanel yearP = new JPanel();
    JPanel schoolP = new JPanel();
    JPanel districtP = new JPanel();
    JPanel gradeP = new JPanel();
    JPanel buttonP = new JPanel();
    JPanel OptionP = new JPanel();
    yearP.setOpaque(false);
    schoolP.setOpaque(false);
    gradeP.setOpaque(false);
    districtP.setOpaque(false);

    buttonP.setBackground(PamsColors.butter);
    miscButton okB = new miscButton("Create", "Press to Start Program", 70, 27, "images/bluebutton.jpg", "images/bluebuttondown.jpg");
    miscButton cancelB = new miscButton("Close", "Press to Exit Program", 70, 27, "images/bluebutton.jpg", "images/bluebuttondown.jpg");

    buttonP.add(okB);
    buttonP.add(cancelB);

    //COMBO BOXES
    yearB = getYears();
    // Each call builds a separate box, so the from and to boxes select on their own even though
    // they list the same items.
    schoolFromB = getSchoolNumbers();
    schoolToB = getSchoolNumbers();
    disFromB = getDistrictNumbers();
    disToB = getDistrictNumbers();
    gradeFromB = getGrades();
    gradeToB = getGrades();
    Security_JCB = new JCheckBox("Security");
    Students_JCB = new JCheckBox("Student Demographics");
    ActiveStus_JCB = new JCheckBox("Active Students only");
    Pics_JCB = new JCheckBox("Load Pictures");
    ServerPics_JCB = new JCheckBox("Pictures on Server");
    Grades_JCB = new JCheckBox("Grades");
    Schedule_JCB = new JCheckBox("Schedules");
    Discipline_JCB = new JCheckBox("Discipline");
    Staff_JCB = new JCheckBox("School Staff (requires HR)");
    Subs_JCB = new JCheckBox("Substitutes");

    Security_JCB.setOpaque(false);
    Students_JCB.setOpaque(false);
    ActiveStus_JCB.setOpaque(false);
    Pics_JCB.setOpaque(false);
    ServerPics_JCB.setOpaque(false);
    Grades_JCB.setOpaque(false);
    Schedule_JCB.setOpaque(false);
    Discipline_JCB.setOpaque(false);
    Staff_JCB.setOpaque(false);
    Subs_JCB.setOpaque(false);

    OptionP.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black),"Databases"));
    OptionP.setLayout(new GridLayout(10,1));
    OptionP.setOpaque(false);
    OptionP.add(Security_JCB);
    OptionP.add(Students_JCB);
    OptionP.add(ActiveStus_JCB);
    OptionP.add(Pics_JCB);
    OptionP.add(ServerPics_JCB);
    OptionP.add(Grades_JCB);
    OptionP.add(Schedule_JCB);
    OptionP.add(Discipline_JCB);
    OptionP.add(Staff_JCB);
    OptionP.add(Subs_JCB);
    // Defaults before saved settings are applied. ServerPics is disabled because Load Pictures
    // starts off. Substitutes is checked but disabled, so turning Staff on includes substitutes
    // unless the user clears it.
    Security_JCB.setSelected(true);
    Students_JCB.setSelected(true);
    ActiveStus_JCB.setSelected(false);
    Pics_JCB.setSelected(false);
    ServerPics_JCB.setEnabled(false);
    Grades_JCB.setSelected(true);
    Schedule_JCB.setSelected(true);
    Discipline_JCB.setSelected(true);
    Staff_JCB.setSelected(false);
    Subs_JCB.setEnabled(false);
    Subs_JCB.setSelected(true);

    // Turning Students off disables its dependent options; turning it on enables ServerPics as
    // well, whatever the state of Load Pictures.
    Students_JCB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          ActiveStus_JCB.setEnabled(Students_JCB.isSelected());
          Pics_JCB.setEnabled(Students_JCB.isSelected());
          ServerPics_JCB.setEnabled(Students_JCB.isSelected());
        }
      });
    Pics_JCB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          ServerPics_JCB.setEnabled(Pics_JCB.isSelected());
        }
      });
    Staff_JCB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          Subs_JCB.setEnabled(Staff_JCB.isSelected());
        }
      });

    schoolFromB.setPreferredSize(new Dimension(170, 27));
    schoolToB.setPreferredSize(new Dimension(170, 27));
    disFromB.setPreferredSize(new Dimension(170, 27));
    disToB.setPreferredSize(new Dimension(170, 27));
    gradeFromB.setPreferredSize(new Dimension(170, 27));
    gradeToB.setPreferredSize(new Dimension(170, 27));

    yearP.add(new JLabel("School Year"));
    yearP.add(yearB);
    schoolP.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black),"School Range"));
    schoolP.add(schoolFromB);
    schoolP.add(schoolToB);
    districtP.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black),"District Range"));
    districtP.add(disFromB);
    districtP.add(disToB);
    gradeP.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black),"Grade Range"));
    gradeP.add(gradeFromB);
    gradeP.add(gradeToB);

    mainP.add(yearP);
    mainP.add(schoolP);
    mainP.add(districtP);
    mainP.add(gradeP);

    mainC.add(mainP, BorderLayout.CENTER);
    mainC.add(OptionP, BorderLayout.EAST);
    mainC.add(buttonP, BorderLayout.SOUTH);

    // Runs on the event thread: saves the settings, builds the tables, moves the EDGR files into
    // the export folder and then always reports success, even after an error was shown during
    // createFile.
    okB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            SaveSettings();
            String path = createFile();
            copyFiles(path);
            JOptionPane.showMessageDialog(MiscBuildStuPDB.this, "Files created successfully"+
                                          " in directory:\n"+path, "Creation Success!",
                                          JOptionPane.INFORMATION_MESSAGE);
          }
        });

    cancelB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            dispose();
          }
        });

    // Settings are loaded only after every control exists, since LoadSettings sets them directly,
    // and before the window becomes visible.
    LoadSettings() ;
    setVisible(true);
  }
  /**
   * Moves every file whose name starts with "EDGR" from the working directory to path, byte by
   * byte, deleting any old copy at the destination first and the source only after a successful
   * copy. A failed file is reported and the rest are still moved.
   */
  private void copyFiles(String path) {
    DisplayMessage dm = new DisplayMessage("Moving files to "+path+"...");
    File [] files = new File(System.getProperty("user.dir")).listFiles();
    for(int i=0;i<files.length;i++) {
      if(files[i].getName().startsWith("EDGR")) {
        System.out.println("Copying file "+files[i].getName());
        File newFile = new File(path+"/"+files[i].getName());
        newFile.delete();
        try {
          BufferedInputStream bis = new BufferedInputStream(new FileInputStream(files[i]));
          BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(newFile));
          int by = bis.read();
          while(by!=-1) {
            bos.write(by);
            by = bis.read();
          }
          bos.close();
          bis.close();
          files[i].delete();
        }
        catch(Exception fe) { displayError(fe); }
      }
    }
    dm.dispose();
  }
  /**
   * Builds a ResizePicture for the file and keeps no reference; the picture code then reads the
   * result from tmpjpg.jpg.
   */
  private void resizeImage(String filename) {
    ResizePicture rp = new ResizePicture(filename);
    rp = null;
  }
  /**
   * Opens a new non-modal dialog with a fresh progress bar whose maximum is 500 until the calling
   * stage sets the real count. Each call replaces processDialog and pbar, so callers dispose the
   * previous dialog first.
   */
  private void showProcessingMsg(String title) {
    processDialog = new JDialog(this, title, false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 50);
    Dimension frmSize = this.getSize();
    processDialog.setLocation((frmSize.width - 300) / 2, (frmSize.height-100)/2);

    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);

    JPanel processPanel = new JPanel(new GridLayout(1,1));
    pbar = new JProgressBar();
    pbar.setMinimum(0) ;
    pbar.setMaximum(500);
    pbar.setStringPainted(true);
    JLabel processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(JLabel.CENTER);
    processLabel.setHorizontalAlignment(JLabel.CENTER);
    processPanel.add(pbar);
    mainPanel.add(processPanel, BorderLayout.CENTER);
    processDialog.setResizable(false);
    // From the first processing dialog on, this frame ignores its window close button, so only
    // Close disposes it.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();
    // Forces an immediate paint, because the caller keeps the event thread busy and the dialog
    // would otherwise stay blank.
    processDialog.paintAll(processDialog.getGraphics());
  }
  /**
   * When master.pk is "Y", the permission check supplies the permission, district, school and
   * login, and "NA" shows a denial dialog and returns without connecting or building the window;
   * closing that dialog disposes this frame. Otherwise access is granted as "RW".
   */
  private void startProcess() {
    securityCheck.setSelected(false);
    if(master.pk.equalsIgnoreCase("Y")) {
      securityCheck.setSelected(true);
      secadd thisAdd = new secadd(master, "Handheld", "Create Handheld Databases") ;
      Permit = thisAdd.passType ;
      schoolNumberS = thisAdd.schoolNumberS ;
      schoolDistrictS = thisAdd.schoolDistrictS ;
      LoginS = thisAdd.login ;
      if (Permit.equals("NA"))   {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(PamsColors.panelbg);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            dispose() ;
          }
        });
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }
    }
    else { Permit = "RW" ; }
    // The order matters: the combo boxes built in loadSetup need dlink and year to be set first.
    getConnection();
    getCurrentYear();
    loadSetup();
  }
}
