/*
 * Shows a small modal dialog where the user picks a school year and district, then writes that
 * district's calendar rows as fixed-width text lines to a file in a chosen directory. Changing the
 * year reloads the district list. Process asks for a directory and test-writes a file there with
 * testDir; createFile then queries the calendar, sends each row of type "10" to basicRecord and
 * every other typed row to eventRecord, and prints the returned lines. Both builders share the
 * padding helpers and the tmp_str and calCode fields, so they run one row at a time. Two check
 * boxes that clear each other decide whether rows are limited to a school list or whether a site
 * map feeds the code layout, and the finished file is passed to misczipFile.zipNoExtensions.
 */
package pams.sis;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.getCurrYear;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.misczipFile;
import pams.ui.UIButton;

/**
 * Acts as its own listener: the buttons, the check boxes and the year box all route through
 * actionPerformed by action command.
 */
public class siTransmitSPC extends JDialog implements ActionListener {
  private final boolean DEBUG = false;
  /**
   * Appended to the window title and printed in the startup banner; getVersion returns it.
   */
  private final String VERSION = "09.08.15 KEB";
  private final String TITLE = "Transmit SPC";
  JPanel       mainPanel   = new JPanel();
  /**
   * Sizes match the rest of the class: createJPanel builds four rows, and three labels are indexed
   * from labelName.
   */
  JPanel[]     panel   = new JPanel[4];
  JLabel[]     label   = new JLabel[3];
  /**
   * Indexes 0 and 1 label the two combo boxes on row 0; index 2 is an HTML label so the
   * instruction can break over two lines.
   */
  String[]     labelName  = {"School Year:","District:","<html>Select School Year and District.<br>Then choose Process to save File."};
  private PAMSComboBox schoolYearC;
  private PAMSComboBox districtC;
  /**
   * Set first by getYears to the current year and later by the YEAR action; updateDistrict filters
   * sponsors with it.
   */
  private String schoolYear;
  /**
   * Scratch fields that each basicRecord or eventRecord call overwrites; while a line is built
   * they hold the school and calendar codes cut to three characters.
   */
  String tmp_str = new String();
  String calCode = new String();
  GridLayout   gridLayout  = new GridLayout(4,1);
  private Statement stmt;
  private JFileChooser chooser = new JFileChooser();
  private int      screenHeight;
  private int      screenWidth  = 0;
  private Toolkit tk        = Toolkit.getDefaultToolkit();
  private Color    yellow      = new Color(250,251,206);
  private Color    green       = new Color(139,229,184);
  private UIButton processButton = new UIButton("Process");
  private UIButton closeButton = new UIButton("Close");
  /**
   * Wraps the frame's shared connection; every query in this dialog goes through it.
   */
  private PCLDataLink dlink;
  private JCheckBox useSISCB = new JCheckBox("Use SIS School");
  private JCheckBox useSISforCalCB = new JCheckBox("Use SIS Enroll School for Code");
  /**
   * Kept so updateDistrict can read the district from _MASTER.getSA().
   */
  private Master _MASTER = null;

  public siTransmitSPC(Master frame, String title, boolean modal) {
    super(frame,title,modal);
    _MASTER = frame;
    // Order matters here: _MASTER and dlink must be set before the panel loop, because row 0 fills
    // the year box from the database and fills the district box using _MASTER and the year just
    // read. Any exception is only printed, so the dialog may appear partly built or not at all.
    try {
      setTitle(TITLE + " " + VERSION);
      dlink = new PCLDataLink(PAMSFrame.getConnection());
      System.out.println("--------------------\n"+
                         "Starting siTransmitSPC "+VERSION+"\n"+
                         "--------------------");
      getStatement();
      setScreenDisplay();
      mainPanel.setLayout(gridLayout);
      // Builds rows 0 to 3 in order; each index selects one branch of createJPanel.
      for(byte b = 0; b < 4; b++) {
        mainPanel.add(createJPanel(b));
      }
      getContentPane().add(mainPanel);
      // These command strings are the keys that actionPerformed compares against.
      processButton.setActionCommand("PROCESS");
      processButton.addActionListener(this);
      processButton.setBackground(yellow);
      useSISCB.setActionCommand("SIS");
      useSISCB.addActionListener(this);
      useSISforCalCB.setActionCommand("SIS4CAL");
      useSISforCalCB.addActionListener(this);
      closeButton.setActionCommand("CLOSE");
      closeButton.addActionListener(this);
      closeButton.setBackground(yellow);
      // Replaces the location set in setScreenDisplay, so only the 425 by 180 size from there
      // stays in effect.
      setLocationRelativeTo(frame);
      // The dialog is modal when constructed with modal true, so this call blocks until the dialog
      // is closed.
      setVisible(true);
    }
    catch(Exception ex) { ex.printStackTrace(); }
  }
  public String getVersion(){
    return(VERSION);
  }
  /**
   * Only logs in debug mode; it does not obtain a statement.
   */
  public void getStatement(){
    if(DEBUG) System.out.println("\tObtaining statement");
  }
  /**
   * Example: on a 1920 by 1080 screen the dialog is placed at x 1485, y 865, leaving 10 pixels at
   * the right and 35 at the bottom.
   */
  public void setScreenDisplay() {
    screenHeight = (int) tk.getScreenSize().getHeight();
    screenWidth = (int) tk.getScreenSize().getWidth();
    setBounds(screenWidth - 425 - 10,screenHeight - 180 - 35, 425, 180);
  }
  public JPanel createJPanel(int i) {
    panel[i] = new JPanel();
    // Row 0 holds both selectors. The year box is created first because getYears sets schoolYear,
    // which the district query in getDistricts uses.
    if(i < 1){ //School Year and District
      panel[i].setBackground(green);
      panel[i].add(createJLabel(i));
      schoolYearC = getYears();
      panel[i].add(schoolYearC);
      panel[i].add(createJLabel(1));
      districtC = getDistricts();
      panel[i].add(districtC);
    }else if(i < 2){
      panel[i].setBackground(green);
      useSISCB.setBackground(green);
      panel[i].add(useSISCB);
      useSISforCalCB.setBackground(green);
      panel[i].add(useSISforCalCB);
    }else if(i < 3) { //Instructions
      panel[i].setBackground(green);
      panel[i].add(createJLabel(2));
    }else {
      panel[i].setBackground(yellow);
      panel[i].setBorder(new BevelBorder(BevelBorder.RAISED));
      panel[i].add(processButton);
      panel[i].add(closeButton);
    }
    return panel[i];
  }
  /**
   * Also stores the label in its array slot; i must be 0, 1 or 2 to stay inside labelName and
   * label.
   */
  public JLabel createJLabel(int i) {
    label[i] = new JLabel(labelName[i]);
    return label[i];
  }
  /**
   * Runs only after processBtn_action has confirmed a selected district and an approved, writable
   * directory.
   */
  private void createFile() {
    try {
      // Takes the first four characters of the selected district and trims them, so "123 " becomes
      // "123"; a shorter item makes substring throw.
      String district = districtC.getSelectedItem().toString().substring(0,4).trim();
      String dirName = chooser.getSelectedFile().getPath();
      System.out.println(dirName);
      // The name is spc, the district, a dash, MMdd, a dash and hhmm, then .txt; hh is the 12-hour
      // hour with no AM or PM mark.
      SimpleDateFormat sdf = new SimpleDateFormat("MMdd-hhmm");
      HashMap type10 = new HashMap();
      String fileName = "spc"+district+"-"+sdf.format(new Date())+".txt";
      String fullFileName = dirName + System.getProperty( "file.separator" )+fileName;
      if(DEBUG) System.out.println("FileName: " +fullFileName);
      // FileWriter already creates or empties the file, so createNewFile normally returns false
      // and isFile is the real check. Processing continues even after the alert.
      FileWriter myFile = new FileWriter(fullFileName);
      File outPut = new File(fullFileName);
      outPut.createNewFile();
      if(!outPut.isFile()) {
        showErrorDialog("Alert", "FILE EXPORT FAILED");
      }
      String year = schoolYearC.getSelectedItem().toString();
      PrintWriter pw = new PrintWriter(myFile);
      // For the year and district, lists each student's SIS school when it is non-blank and the
      // student's school otherwise. Only schools whose sponsor row has spsisflag 'Y' are included,
      // and DISTINCT removes repeats.
      String schoolsql = "select distinct(case when (stsisschool is not null and btrim(stsisschool) != '' ) then stsisschool else stschool end) as site "+
                         " from stu0001 where styear='"+year+"' and stdistrict='"+district+"' and stschool in (select distinct spschool from sponsor where "+
                         " spyear='"+year+"' and spdistrict='"+district+"' and spsisflag='Y')";
      String schoolSIS = "";
      ResultSet rsS;
      // Builds a quoted, comma-separated list such as 'A01','B02' for an IN clause; on any failure
      // the error is printed and the list keeps what was read.
      try{
        rsS = dlink.executeQuery(schoolsql,false);
        // first() tells whether any row exists, and beforeFirst rewinds so the while loop also
        // reads the first row; this needs a scrollable result set.
        if(rsS.first()) {
          rsS.beforeFirst();
          while(rsS.next()) {
            if(schoolSIS.equals("")){
              schoolSIS+="'"+StringUtil.scrub(rsS.getString("site"))+"'";
            } else {
              schoolSIS+=",'"+StringUtil.scrub(rsS.getString("site"))+"'";
            }
          }
        }
        rsS.close();
        rsS = null;
      }
      catch(Exception e){
        e.printStackTrace();
      }
      // Selects calendar rows for the year and district, skipping school codes 999 and 888,
      // calendar codes 999, 000 and 888 after btrim, and rows with no school.
      String select = "SELECT * FROM CALENDAR WHERE CLYEAR='"+year+"' AND CLDISTRICT='"+district+"' AND (btrim(CLSCHOOL) not in ('999','888') and btrim(CLCODE) not in ('999','000','888')) and clschool is not null ";
      // With Use SIS School checked, rows are limited to the school list above plus blank or '700'
      // schools.
      if(useSISCB.isSelected()) {
        select+= " and (clschool in ("+schoolSIS+") or clschool in ('','700')) ";
      }
      select+=  " ORDER BY CLSCHOOL, CLCODE, CLTYPE";
      if(DEBUG) System.out.println(select);
      // Schools whose students have a non-blank SIS school; loaded only when the second check box
      // is selected.
      String sql = "select distinct(stschool) as site from stu0001 where styear='"+year+"' and stdistrict='"+district+"' and (stsisschool is not null and btrim(stsisschool) !='') order by stschool";
      if(DEBUG) System.out.println(sql);
      ResultSet rs;
      String site;
      // Key and value are the same site, and the record builders only test whether a school is
      // present. The map stays empty when the box is unchecked, so the six-space code layout is
      // then never chosen. Query errors are ignored, leaving whatever was read.
      HashMap sisCal = new HashMap();
      if(useSISforCalCB.isSelected()) {
        try{
          rs = dlink.executeQuery(sql,false);
          if(rs.first()) {
            rs.beforeFirst();
            while(rs.next()) {
              site = StringUtil.scrub(rs.getString("site"));
              if(DEBUG) System.out.println(site);
              sisCal.put(site,site);
            }
          }
        }
        catch(Exception e){}
      }
      // Rows with a null cltype are skipped. "10" goes to basicRecord and is remembered in type10;
      // any other value goes to eventRecord.
      String recordType = "";
      try {
                        rs = dlink.executeQuery(select,false);
                        while(rs.next()) {
                                recordType = rs.getString("cltype");
                                if(recordType != null) {
                                  if(recordType.equals("10")){
                                          type10.put(StringUtil.scrub(rs.getString("clcode")),StringUtil.scrub(rs.getString("clcode")));
                                    // A failure in one row, such as a school or code under three
                                    // characters, is logged with its code, and only that row is
                                    // dropped.
                                    try {
                                      String temp = basicRecord(rs, sisCal);
                                          pw.println(temp);
                                    } catch(Exception e) { System.out.println("Invalid type10 record for :"+StringUtil.scrub(rs.getString("clcode"))); }
                                  }else {
      // Any exception while building or writing this event line is logged and the line is skipped;
      // the loop goes on.
      try {
                                            type10.get(StringUtil.scrub(rs.getString("clcode")));
                                            pw.println(eventRecord(rs, sisCal));
                                  }  catch(Exception e) { System.out.println("No available type10 for :"+StringUtil.scrub(rs.getString("clcode"))); }
                                  }
                                }
                        }
                        rs.close();
                        select = null;
                        rs     = null;
                } catch (SQLException e) {
                        showErrorDialog("SQL Exception", "Exception: " + e);
                        select = null;
                        rs     = null;
                } finally {
                        select = null;
                        rs     = null;
                }
      JOptionPane.showMessageDialog(this,fullFileName+" Created Successfully","Congratulations",JOptionPane.INFORMATION_MESSAGE);
      // Flushing and closing come first so the file on disk is complete when it is passed to
      // misczipFile.zipNoExtensions.
      pw.flush();
      pw.close();
      misczipFile.zipNoExtensions(fullFileName,fileName);
    } catch (IOException e) {
      showErrorDialog("IO Exception", "Exception: " + e);
      e.printStackTrace();
    }
  }
  /**
   * Builds one 150-character line. In order it holds: SPC, year (4), district (3), code area (9),
   * type (2), start and end dates (8 each), description (25), minutes (3), periods (1), thirteen
   * two-character grade slots (26), two blanks, five more slots (10), semesters (1) and 45 blanks.
   */
  private String basicRecord(ResultSet rs, HashMap hm) {
    StringBuffer sponsorData = new StringBuffer("");
    tmp_str = null;
    try {
      sponsorData.append("SPC");
      sponsorData.append(getSessionYear(rs.getString("clyear")));
      sponsorData.append(padZeroes(rs.getString("cldistrict"),3));
      tmp_str = StringUtil.scrub(rs.getString("clschool"));
      calCode = StringUtil.scrub(rs.getString("clcode"));
      // School and code are cut to three characters, so each must be at least three long.
      // Otherwise substring throws out of this method, because only SQLException is caught here.
      if(calCode != null && tmp_str != null){
        tmp_str = tmp_str.substring(0,3);
        calCode = calCode.substring(0,3);
        boolean useSIS = false;
        try{
                // hm maps site to site; a non-blank hit marks the school as present in the site
                // map.
                String code = StringUtil.scrub((String) hm.get(tmp_str));
                if(code != null && !code.trim().equals(""))
                        useSIS = true;
        }catch(Exception e) {}
        // Examples: school "700" with code "101" and the school in hm gives six spaces plus "101".
        // School "045" with code "101" and district "123", not in hm, gives "123045101". Either
        // way the area is nine characters.
        if( (((tmp_str.equals("700")
                || tmp_str.equals("000") )
                || calCode.substring(0,1).equals("7"))) && useSIS) {
          sponsorData.append("      "+calCode);

        }
        else {
          // If either trimmed part is empty, the area becomes nine spaces to keep the width.
          if(tmp_str.trim().length() > 0 && calCode.trim().length() > 0) {
            sponsorData.append(rs.getString("cldistrict").substring(0,3)+tmp_str+calCode);
          }
          else {
            sponsorData.append("         ");
          }
        }
      } // END OF NULL CHECK IF
      else {
        // When school or code is null, a present code still fills the area as six spaces plus its
        // first three characters.
        System.out.println("Null value in clCode or clSchool");
        if(calCode != null)
          sponsorData.append("      "+calCode.substring(0,3));
        else
          sponsorData.append("         ");
      }
                // Each pad helper fixes the field width, so the columns line up whatever the
                // length of the stored text.
                sponsorData.append( padString(rs.getString("cltype"),2) );
      sponsorData.append( padYearString(rs.getString("clstart"),8) );
      sponsorData.append( padYearString(rs.getString("clend"),8) );
      sponsorData.append(  padString(rs.getString("cldescr"),25) );
                sponsorData.append( padZeroes(rs.getString("clminutes"),3) );
      sponsorData.append( padString(rs.getString("clperiods"),1) );
      //Grade Level Bits
      if(StringUtil.scrub(rs.getString("clgr1")).equals("Y"))
                  sponsorData.append("01");
                else
                  sponsorData.append(padString(" ",2));
                // A grade flag equal to Y writes its two-character label; otherwise two spaces
                // hold the slot so later fields keep their positions.
                if(StringUtil.scrub(rs.getString("clgr2")).equals("Y"))
                  sponsorData.append("02");
                else
                  sponsorData.append(padString(" ",2));
                if(StringUtil.scrub(rs.getString("clgr3")).equals("Y"))
                  sponsorData.append("03");
                else
                  sponsorData.append(padString(" ",2));
                if(StringUtil.scrub(rs.getString("clgr4")).equals("Y"))
                  sponsorData.append("04");
                else
                  sponsorData.append(padString(" ",2));
                if(StringUtil.scrub(rs.getString("clgr5")).equals("Y"))
                  sponsorData.append("05");
                else
                  sponsorData.append(padString(" ",2));
                if(StringUtil.scrub(rs.getString("clgr6")).equals("Y"))
                  sponsorData.append("06");
                else
                  sponsorData.append(padString(" ",2));
                if(StringUtil.scrub(rs.getString("clgr7")).equals("Y"))
                  sponsorData.append("07");
                else
                  sponsorData.append(padString(" ",2));
                if(StringUtil.scrub(rs.getString("clgr8")).equals("Y"))
                  sponsorData.append("08");
                else
                  sponsorData.append(padString(" ",2));
                if(StringUtil.scrub(rs.getString("clgr9")).equals("Y"))
                  sponsorData.append("09");
                else
                  sponsorData.append(padString(" ",2));
                if(StringUtil.scrub(rs.getString("clgr10")).equals("Y"))
                  sponsorData.append("10");
                else
                  sponsorData.append(padString(" ",2));
                if(StringUtil.scrub(rs.getString("clgr11")).equals("Y"))
                  sponsorData.append("11");
                else
                  sponsorData.append(padString(" ",2));
                if(StringUtil.scrub(rs.getString("clgr12")).equals("Y"))
                  sponsorData.append("12");
                else
                  sponsorData.append(padString(" ",2));
                if(StringUtil.scrub(rs.getString("clgr9")).equals("Y"))
                  sponsorData.append("T9");
                else
                  sponsorData.append(padString(" ",2));
                // A fixed two-space gap separates the grade slots from the last five slots.
                sponsorData.append(padString(" ",2));
                // end grade level bits
                if(StringUtil.scrub(rs.getString("clgrpkinf")).equals("Y"))
                   sponsorData.append("15");
                else
                  sponsorData.append(padString(" ",2));
                if(StringUtil.scrub(rs.getString("clgrpkse")).equals("Y"))
                   sponsorData.append("20");
                else
                  sponsorData.append(padString(" ",2));
                if(StringUtil.scrub(rs.getString("clgrpk")).equals("Y"))
                   sponsorData.append("24");
                else
                  sponsorData.append(padString(" ",2));
                if(StringUtil.scrub(rs.getString("clgr0")).equals("Y"))
                   sponsorData.append("25");
                else
                  sponsorData.append(padString(" ",2));
                if(StringUtil.scrub(rs.getString("clgrse")).equals("Y"))
                   sponsorData.append("35");
                else
                  sponsorData.append(padString(" ",2));
      // The final 45 spaces bring the line to the same 150-character length as eventRecord lines.
      sponsorData.append(padString(rs.getString("clsemesters"),1));
      sponsorData.append(padString(" ",45));
    } catch (SQLException e) {
      showErrorDialog("SQL Exception", "Exception: " + e);
    }
    return sponsorData.toString();
  }
  /**
   * Builds the shorter form for non-"10" rows. The first 62 characters match basicRecord (prefix,
   * year, district, code area, type, dates, description). Then come minutes padded with spaces
   * rather than zeros and 85 blanks, for 150 characters in all.
   */
  private String eventRecord(ResultSet rs, HashMap hm) {
    StringBuffer sponsorData = new StringBuffer("");
    tmp_str = null;
    try {
      sponsorData.append("SPC");
      sponsorData.append(getSessionYear(rs.getString("clyear")));
      sponsorData.append(padZeroes(rs.getString("cldistrict"),3));
                // Unlike basicRecord, school and code are used as read, without StringUtil.scrub,
                // before the three-character cut.
                tmp_str = rs.getString("clschool");
      calCode = rs.getString("clcode");
      if(calCode != null && tmp_str != null){
        tmp_str = tmp_str.substring(0,3);
        calCode = calCode.substring(0,3);
        boolean useSIS = false;
        try{
                String code = StringUtil.scrub((String) hm.get(tmp_str));
                if(code != null && !code.trim().equals(""))
                        useSIS = true;
        }catch(Exception e) {}
        // Follows the same code-area rule as basicRecord: six spaces plus the code for school 700
        // or 000, or a code starting with 7, when the school is in hm; otherwise district, school
        // and code.
        if( (((tmp_str.equals("700") || tmp_str.equals("000"))|| calCode.substring(0,1).equals("7")) ) && useSIS) {
          sponsorData.append("      "+calCode);// eventCodes
        } else {
          if(tmp_str.trim().length() > 0 && calCode.trim().length() > 0) {
            sponsorData.append(rs.getString("cldistrict").substring(0,3)+tmp_str+calCode);
          } else {
            sponsorData.append("         ");
          }
        }
      } // end null check
      else {
        System.out.println("Null value in clCode or clSchool");
        if(calCode != null)
          sponsorData.append("      "+calCode.substring(0,3));
        else
          sponsorData.append("         ");
      }
      sponsorData.append(padString(rs.getString("cltype"),2));
      sponsorData.append(padYearString(rs.getString("clstart"),8));
      sponsorData.append(padYearString(rs.getString("clend"),8));
      sponsorData.append(padString(rs.getString("cldescr"),25));
      sponsorData.append(padString(rs.getString("clminutes"),3));
      sponsorData.append(padString(" ",85));
    } catch (SQLException e) {
      showErrorDialog("SQL Exception", "Exception: " + e);
    }
    return sponsorData.toString();
  }
  /**
   * Prefixes "20" to the first two characters, so a value starting "15" becomes "2015"; a null or
   * one-character year throws.
   */
  private String getSessionYear(String year) {
    year ="20"+year.substring(0,2);
    return padString(year,4);
  }
  /**
   * Left-pads with zeros, or cuts from the right, to exactly pad characters; null or any value
   * containing "null" becomes "0". With pad 3: "7" gives "007", "12345" gives "123", null gives
   * "000".
   */
  private String padZeroes(String aString, int pad) {
    if(aString == null)
      aString = "0";
    int indexn = aString.indexOf("null", 0);
    if(indexn != -1)
      aString = "0";
    if(aString != null)
      aString = aString.trim();
    if(aString.length() != pad) {
      if(aString.length() < pad) {
        while(aString.length() < pad)
          aString = "0"+aString;
      }else
        aString = aString.substring(0,pad);
    }
    return aString;
  }
  /**
   * After trimming, right-pads with spaces or cuts to exactly pad characters. Null, or any value
   * containing the text "null" anywhere, becomes blank. Example: "AB" with pad 5 gives "AB   ".
   */
  private String padString(String aString, int pad) {
    if(aString == null)
      aString = "";
    if(aString != null) {
      int indexn = aString.indexOf("null", 0);
      if(indexn !=-1)
        aString = "";
      aString = aString.trim();
    }
    if(aString.length() != pad) {
      if(aString.length() < pad) {
        while(aString.length() < pad)
          aString = aString+" ";
      }else
        aString = aString.substring(0,pad);
    }
    return aString;
  }
  /**
   * Reads fixed positions of text shaped yyyy-mm-dd and writes it as mmddyyyy. Null gives all
   * spaces, and text under ten characters throws.
   */
  private String padYearString(String aString, int pad) {
    if(aString == null)
      aString = "";
    else {
      String yyyy = aString.substring(0,4);
      String mm = aString.substring(5,7);
      String dd = aString.substring(8,10);
      aString = mm + dd + yyyy;
    }
    if(aString.length() != pad) {
      if(aString.length() < pad) {
        while(aString.length() < pad)
          aString = aString+" ";
      }
      else
        aString = aString.substring(0,pad);
    }
    return aString;
  }
  /**
   * Fills the box from SetupValue.getYears, preselects the year from getCurrYear and stores it in
   * schoolYear. The listener is attached last, so selections made while filling never reach
   * actionPerformed, whose YEAR branch reloads districtC before that box exists.
   */
  private PAMSComboBox getYears(){
    if(DEBUG) System.out.println("getting Years");
    PAMSComboBox tempBox = new PAMSComboBox();
    getCurrYear getCurrYear1 = new getCurrYear(dlink.getConnection());
    schoolYear = getCurrYear1.getDate();
    try {
      PamsData years = SetupValue.getYears(dlink);
      if(years.first()) {
        years.beforeFirst();
        while(years.next()) {
          tempBox.addItem(years.getString("spyear"));
        }
      }
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    tempBox.setSelectedItem(schoolYear);
    tempBox.setActionCommand("YEAR");
    tempBox.addActionListener(this);
    return tempBox;
  }
  public PAMSComboBox getDistricts() {
    if(DEBUG)System.out.println("\tGetting Districts...");
    PAMSComboBox tempBox = new PAMSComboBox();
    updateDistrict(tempBox);
    return tempBox;
  }
  /**
   * Clears and refills the given box with distinct sponsor districts for schoolYear. When
   * _MASTER.getSA().getDistrict() is not "900", only that district is listed. SQL errors are
   * ignored, leaving the box empty.
   */
  private void updateDistrict(PAMSComboBox component) {
  	component.removeAllItems();
    String select = "SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL and spyear = '"+schoolYear+"' ";
    if(!_MASTER.getSA().getDistrict().equals("900"))
    	select+=" and spdistrict='"+_MASTER.getSA().getDistrict()+"' ";
    select+=" ORDER BY spdistrict";
    try {
      ResultSet rs = dlink.executeQuery(select, false);
      // first() plus a do-while reads every row, including the first, without a rewind.
      if(rs.first()) {
        do {
          component.addItem(rs.getString("spdistrict"));
        }while(rs.next());
      }
      else {
        if(DEBUG)System.out.println("No Districts to List");
      }
    }
    catch(SQLException sqle) {}
  }
  private void showErrorDialog(String title, String message) {
    JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
  }
  /**
   * Clears the dialog's component references through finalize, then dispose releases the window.
   */
  void closeButton_actionPerformed() {
    if(DEBUG) System.out.println("\tFinalizing");
    finalize();
    if(DEBUG) System.out.println("\tDisposing");
    dispose();
    if(DEBUG) System.out.println("\tFinished");
  }
  // Tries to create a file in the chosen directory to see if
  // it is a valid, writable directory
  private boolean testDir() {
    // Uses the same name pattern as createFile. Opening a FileWriter creates the file, so success
    // shows the directory is writable; any exception returns false after a warning.
    boolean good = false;
    String district = districtC.getSelectedItem().toString().substring(0,4).trim();
    String dirName = chooser.getSelectedFile().getPath();
    System.out.println(dirName);
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("MMdd-hhmm");
      String fileName = "spc"+district+"-"+sdf.format(new Date())+".txt";
      String fullFileName = dirName + System.getProperty( "file.separator" )+fileName;
      if(DEBUG) System.out.println("FileName: " +fullFileName);
      new FileWriter(fullFileName);
      good = true;
    }
    catch(Exception ex) {
      ex.printStackTrace();
      String msg = dirName+" is not a valid directory or you do not have write permissions. Please Choose another directory.";
      JOptionPane.showMessageDialog(this,msg,"Invalid Directory Choice",JOptionPane.WARNING_MESSAGE);
      good = false;
    }
    return good;
  }
  /**
   * Needs a selected district before asking for a directory. The user gets two tries: if the first
   * choice is cancelled or fails testDir, the chooser opens once more, and a second failure ends
   * after any warning from testDir. Because && short-circuits, testDir runs only after approval.
   */
  private void processBtn_action(){
    if(DEBUG) System.out.println("Process Selected");
    if(districtC.getSelectedItem() == null) {
      showErrorDialog("Alert", "No District Selected");
      return;
    }
    chooser.setCurrentDirectory(new File("defaultFile.exp"));
    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    chooser.setDialogTitle("Choose Directory to Save to");
    boolean good = false;
    int result = chooser.showSaveDialog(mainPanel);
    if (result == JFileChooser.APPROVE_OPTION && testDir()){
      if(DEBUG) System.out.println("Is Directory, see if can create file in it ");
      createFile();
      if(DEBUG) System.out.println("SPC File Created");
    }else {
      if(DEBUG) System.out.println("Not A Directory");
      if(DEBUG) System.out.println("Not in Loop");
      result = chooser.showSaveDialog(mainPanel);
      if (result == JFileChooser.APPROVE_OPTION && testDir()){
        createFile();
        if(DEBUG) System.out.println("SPC File Created");
      }
    }
  }
  @Override
  protected void finalize(){
    if(DEBUG)System.out.println("\tUnloading object memory for garbage collection...");
    chooser     = null;
    mainPanel   = null;
    panel   = null;
    label   = null;
    labelName  = null;
    gridLayout  = null;
    tk        = null;
    yellow      = null;
    green       = null;
    processButton = null;
    closeButton = null;
    if(DEBUG)System.out.println("\tFinalizing complete");
  }
  @Override
  public void actionPerformed(ActionEvent event) {
    if(DEBUG) System.out.println("Received Action in siTransmitSPCFile");
    String msg = event.getActionCommand();
    if(msg.equals("CLOSE")) {
      closeButton_actionPerformed();
    }else if(msg.equals("PROCESS")) {
      processBtn_action();
    }else if(msg.equals("SIS")) {
      useSISforCalCB.setSelected(false);
    }else if(msg.equals("SIS4CAL")) {
      useSISCB.setSelected(false);
    }else if(msg.equals("YEAR")) {
    	schoolYear  = StringUtil.scrub((String)schoolYearC.getSelectedItem());
    	updateDistrict(districtC);
    }
  }
}
