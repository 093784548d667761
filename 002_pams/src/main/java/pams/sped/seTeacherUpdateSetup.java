/*
 * Shows a modal setup dialog that collects report filters (year, district, school, grade range,
 * race, gender and employee or personnel source) and hands them back through public fields. The
 * constructor first resolves permission and school identity, through secadd when master.pk is "Y"
 * and through getSchool otherwise. Without "RW" it sets CANCEL and never builds the screen.
 * Otherwise it fills the combo boxes from sponsor queries, manualReader lists and computed year
 * and grade lists, restores year, district, school and system from miscPreferences, and blocks in
 * setVisible. OK copies the selections into the public fields and saves part of them as
 * preferences, while Cancel or closing the window sets CANCEL.
 */
package pams.sped;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.stButton;

public class seTeacherUpdateSetup extends JDialog implements ActionListener{

  private final String TITLE = "Setup Box";
  private final String PROGRAM = "seTeacherUpdateSetup";

  /**
   * Shown in the title bar after TITLE and PROGRAM.
   */
  private final String VERSION = "07.15.04.1KMP";
  // colors
  private Color YELLOW=new Color(250,251, 206); // buff
  private Color GREEN=new Color(102,153,153);
  private Color NOTSURE=new Color(102,153,153);
  // fonts and borders
  private Font FONT12=new Font("Courier New", Font.BOLD, 12);
  private Font FONT14=new Font("Courier New", Font.BOLD, 14);
  private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
  private BevelBorder LOWEREDBORDER = new BevelBorder(BevelBorder.LOWERED);
  private EtchedBorder ETCHEDBORDER = new EtchedBorder(2);
  private EmptyBorder EMPTYBORDER = new EmptyBorder(25,25,25,25);
// variables
  private boolean hasKP = false;
  /**
   * Set only on the secadd path of checkSecurity, when hasKP becomes true.
   */
  private secadd thisAdd = null;
  protected String DISTRICT = "";
  /**
   * The value "700" makes getSchools list every sponsor school for the year instead of just this
   * one.
   */
  protected String SCHOOLNUM = "";
  protected String SCHOOLNAME = "";
  protected String YEAR = "";
  /**
   * Only "RW" lets the dialog open; any other value ends the constructor with CANCEL set.
   */
  protected String Permit = "";
  /**
   * Filled by getFromSetup from the grade lists, so each holds one of "-1", "00" to "09", "10",
   * "11" or "12".
   */
  public String GRADEF = "";
  public String GRADET = "";
  /**
   * MALE, FEMALE and SHOWALL come from one radio group, so after OK exactly one of them is true.
   */
  public boolean MALE = false;
  public boolean FEMALE = false;
  public boolean SHOWALL = true;
  /**
   * True when Employee is selected and false for Personnel; it starts true, matching the default
   * radio button.
   */
  public boolean empDatabase = true; // employees or personnel table

  public String RACE = "";
  /**
   * Set by Cancel, by closing the window, or by a permission other than "RW". OK leaves it false.
   */
  public boolean CANCEL = false;

  private Statement stmt;
  DataLink dlink = null;


  // setup screen
  private PAMSComboBox schoolCmbo = null;
  private PAMSComboBox districtCmbo = null;
  private PAMSComboBox yearCmbo = null;

  private PAMSComboBox gradeFCmbo = null;
  private PAMSComboBox gradeTCmbo = null;
  private PAMSComboBox raceCmbo = null;
// radio buttons
  private JRadioButton empCheck = new JRadioButton("Employee", true);
  private JRadioButton perCheck = new JRadioButton("Personnel", false);

  private JRadioButton all = new JRadioButton("All", true);
  private JRadioButton male = new JRadioButton("Male", false);
  private JRadioButton female = new JRadioButton("Female", false);

  private stButton okButton = new stButton ("OK", "Press OK to start");
  private stButton cancelButton = new stButton ("CANCEL", "Press CANCEL to quit");
// preference variables
  miscPreferences Preference;
  Date Date = new Date();
  /**
   * Comes from the second secadd lookup and keys the stored preferences together with its district
   * and school.
   */
  String login = "";
  String createWho = "";
  String createTime = "";
  String createIp = "";
  String changeWho = "";
  String changeTime ="";
  String changeIp = "";
  String origSchoolS = "";
  String saveYrS = "";

  /**
   * super(parent, true) makes the dialog modal, so setVisible(true) at the end of setScreenDisplay
   * does not return until OK, Cancel or the close button disposes it. Only then does this
   * constructor finish.
   */
  public seTeacherUpdateSetup(Frame parent, Master m){
    super(parent, true);
    System.out.println("setup " + PROGRAM);
    dlink = new DataLink(m);
    try{

      // Closing with the window button counts as a cancel, the same as the Cancel button.
      addWindowListener(new WindowAdapter(){
        public void windowClosing(WindowEvent evt){
          CANCEL = true;
          dispose();
        }
      });
      setTitle(TITLE + "                 " + PROGRAM + " " + VERSION);
      checkSecurity(m);
      // A Permit other than "RW" leaves no statement, no screen and no Preference. The caller must
      // check CANCEL before trusting any other field.
      if(!"RW".equals(Permit)){
        CANCEL = true;
        return;
      }
      getStatement();
      // Needs YEAR, SCHOOLNUM, SCHOOLNAME, DISTRICT and Preference from checkSecurity, because the
      // year list, the school list and loadSetup all read them.
      setScreenDisplay();
    }catch(Exception ex){
      // Any exception here is only printed. The dialog may then be partly built or never shown,
      // while CANCEL stays false.
      ex.printStackTrace();
    }
  }

  /**
   * When master.pk is "Y" in any case, the permission and school come from secadd and hasKP
   * becomes true. On any other value, permission is granted as "RW" and the school and district
   * come from getSchool.
   */
  private void checkSecurity(Master master){
    getSchool gs = new getSchool();
    dlink = new DataLink(master);
    if(master.pk.equalsIgnoreCase("Y")){
      hasKP = true;
      thisAdd = new secadd(master,"Specialed", "Setup Box");
      Permit = thisAdd.passType;
      SCHOOLNUM = thisAdd.schoolNumberS;
      DISTRICT =  thisAdd.schoolDistrictS;
      SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);


      // check if they have permissions
      if(!Permit.equals("RW")){
        // The warning window does not block, and the method returns at once. YEAR, login and
        // Preference stay unset, and the constructor then cancels on its own Permit check.
        JDialog messWindow = new JDialog();
        messWindow.setTitle("PERMISSIONS BLOCK");
        messWindow.setBounds(150,250,500,50);
        messWindow.addWindowListener(new WindowAdapter(){
          public void windowClosing(WindowEvent we){
            dispose();
          }
        });
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
        WarningMessage.setForeground(YELLOW);
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(NOTSURE);
        tempCon.add(WarningMessage);
        messWindow.show();
        return;
      }

    } else {
      Permit = "RW";
      SCHOOLNUM = gs.getSchoolNum();
      DISTRICT =  gs.getDistNum();
      SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
    }
    // getYears parses the first two characters of YEAR as a number, and the school query inserts
    // YEAR as-is, so the value must start with two digits.
    GetCurrYear curryear = new GetCurrYear();
    YEAR = curryear.getDate();
    // Runs on both paths. Preferences are keyed by this lookup's district, school and login, even
    // when the screen's school came from getSchool.
    secadd thisAdd2 = new secadd(master,"Specialed", "Setup Box");
    login = thisAdd2.login ;
    String district = thisAdd2.schoolDistrictS;
    String school = thisAdd2.schoolNumberS;
    //
    // set up the preferences for this program
    Preference = new miscPreferences (district, school, login, "seTeacherUpdateSetup",
    Master.getConnection() ) ;
    // make sure the preferences table is ready
    Preference.checkTable();

  }

  /**
   * A failure only shows an error dialog, and setup then carries on with stmt still null.
   */
  public void getStatement(){
    try{
      stmt = dlink.createStatement();
    }catch (SQLException e){
      showErrorDlg("Error Creating Statement!\n" +e);
    }
  }

   /**
    * The combo boxes must all exist before loadSetup near the end selects items in them.
    * setVisible comes last because it blocks until the dialog is disposed.
    */
   public void setScreenDisplay(){
     System.out.println("do i get to setScreenDisplay?");
     Toolkit tk = Toolkit.getDefaultToolkit();
     Dimension screen = tk.getScreenSize();
     setSize (500,500);
     // Centers the 500 by 500 window; on a 1024 by 768 screen it lands at (262, 134).
     setLocation( (screen.width - getWidth() ) /2,
     (screen.height - getHeight())/2);
    // labels set width first
     PAMSLabel yearLbl  =new PAMSLabel("Year:");
     yearLbl.setPreferredSize(new Dimension(40,15));
     PAMSLabel schoolLbl  =new PAMSLabel("School:");
     schoolLbl.setPreferredSize(new Dimension(70,15));
     PAMSLabel districtLbl  =new PAMSLabel("District:");
     districtLbl.setPreferredSize(new Dimension(72,15));

     PAMSLabel gradeFLbl = new PAMSLabel ("Grade From:");
     gradeFLbl.setPreferredSize (new Dimension (70,15));
     PAMSLabel gradeTLbl = new PAMSLabel ("Grade Thru:");
     gradeTLbl.setPreferredSize (new Dimension (72,15));

     // boxes

     yearCmbo = getYears();
     yearCmbo.setPreferredSize (new Dimension (60,20));
     yearCmbo.setToolTipText("This Year ONLY");
     schoolCmbo = getSchools();
     schoolCmbo.setPreferredSize (new Dimension (180,20));
     schoolCmbo.setToolTipText("This School ONLY");
     districtCmbo = getDistricts();
     districtCmbo.setPreferredSize (new Dimension (75,20));
     districtCmbo.setToolTipText("This District ONLY");
    // grade range boxes
     gradeFCmbo = getGrades();
     // Each getGrades call builds its own Vector, so the From and Thru boxes select independently.
     gradeFCmbo.setPreferredSize (new Dimension (75,20));
     gradeFCmbo.setToolTipText("From This Grade");
     gradeTCmbo = getGrades();
     gradeTCmbo.setPreferredSize (new Dimension (75,20));
     gradeTCmbo.setToolTipText("Thru This Grade");
     //
    PAMSLabel system = new PAMSLabel ("System:  ");
    system.setPreferredSize (new Dimension (40,15));
    empCheck.setToolTipText("Employee Staff System");
    empCheck.setBackground (GREEN);
    perCheck.setToolTipText("Personnel Human Resource System");
    perCheck.setBackground (GREEN);
    // Makes Employee and Personnel exclusive, with Employee selected at start.
    ButtonGroup find1Check = new ButtonGroup();
    find1Check.add(empCheck);
    find1Check.add(perCheck);
    // radio button for Male or Female
    PAMSLabel show3 = new PAMSLabel ("Gender:  ");
    all.setBackground (GREEN);
    male.setBackground (GREEN);
    female.setBackground (GREEN);
    show3.setPreferredSize (new Dimension (100,15));
    all.setPreferredSize (new Dimension(60,15));
    male.setPreferredSize (new Dimension(60,15));
    female.setPreferredSize (new Dimension(90,15));
    // All starts selected, and the group keeps exactly one of the three selected.
    ButtonGroup group2 = new ButtonGroup();
    group2.add (all);
    group2.add (male);
    group2.add (female);
    //===============================  RACE ========================================
    PAMSLabel raceLbl = new PAMSLabel ("Race: ");
    raceLbl.setPreferredSize (new Dimension (40,15));
    raceCmbo = new PAMSComboBox();
    // The blank entry that ComboLoader puts on top stays selected, so RACE is "" unless a race is
    // picked.
    raceCmbo = ComboLoader ("ethnic");
    raceCmbo.setPreferredSize (new Dimension (75,20));
    raceCmbo.setToolTipText("This Race");
    //===============================  INSTRUCTIONS ==================================
    JTextArea helpTxtArea = new JTextArea();
    JScrollPane scrollPane = new JScrollPane(helpTxtArea);
    helpTxtArea.setRows(10);
    helpTxtArea.setBackground(YELLOW);
    helpTxtArea.setFont(FONT14);
    helpTxtArea.setWrapStyleWord(false);
    helpTxtArea.setEditable (false);
    getIntro("helpseTeacherUpdate", helpTxtArea);

    JPanel helpPanel = new JPanel(new BorderLayout());
    helpPanel.setBackground (GREEN);
    helpPanel.setBorder (new CompoundBorder(EMPTYBORDER, LOWEREDBORDER));
    helpPanel.add("Center", scrollPane);
    //===============================  SETUP ==================================
    JPanel centerPanel = new JPanel(new FlowLayout());
    centerPanel.setOpaque (false);
    // The 8 by 8 GraphPaperLayout replaces the FlowLayout. In the Rectangles below, every label
    // sits at x 1 with width 2 and every combo at x 3 with width 4, one per row from 0 to 7.
    centerPanel.setLayout(new GraphPaperLayout (new Dimension(8,8)));

    centerPanel.add (yearLbl, new Rectangle(1,0, 2,1));
    centerPanel.add (yearCmbo, new Rectangle(3,0, 4,1));
    centerPanel.add (districtLbl, new Rectangle(1,1, 2,1));
    centerPanel.add (districtCmbo, new Rectangle(3,1, 4,1));
    centerPanel.add (schoolLbl, new Rectangle(1,2, 2,1));
    centerPanel.add (schoolCmbo, new Rectangle(3,2, 4,1));
    centerPanel.add (gradeFLbl, new Rectangle(1,3, 2,1));
    centerPanel.add (gradeFCmbo, new Rectangle(3,3, 4,1));
    centerPanel.add (gradeTLbl, new Rectangle(1,4, 2,1));
    centerPanel.add (gradeTCmbo, new Rectangle(3,4, 4,1));
    centerPanel.add (raceLbl, new Rectangle(1,5, 2,1));
    centerPanel.add (raceCmbo, new Rectangle(3,5, 4,1));
    centerPanel.add (show3, new Rectangle(1,6, 2,1));
    centerPanel.add (all, new Rectangle(3,6, 1,1));
    centerPanel.add (male, new Rectangle(4,6, 1,1));
    centerPanel.add (female, new Rectangle(5,6, 2,1));
    centerPanel.add (system, new Rectangle(1,7, 2,1));
    centerPanel.add (empCheck, new Rectangle(3,7, 2,1));
    centerPanel.add (perCheck, new Rectangle(5,7, 2,1));


    //===============================  OK BUTTON ==================================

    JPanel buttonPanel = new JPanel (new FlowLayout ());
    buttonPanel.setBackground (YELLOW);
    buttonPanel.setBorder(RAISEDBORDER);
    buttonPanel.add (okButton);
    buttonPanel.add (cancelButton);

    //===============================  MAIN PANEL ===================================

    Container cntnr = getContentPane();
    cntnr.setLayout (new BorderLayout());
    cntnr.setBackground (GREEN);
    cntnr.add ("North", helpPanel);
    cntnr.add ("Center", centerPanel);
    cntnr.add ("South", buttonPanel);
    // Must follow the creation of every combo box and radio button that it selects.
    loadSetup(); // from the preference....if there is one
    okButton.setMnemonic ('o');
    okButton.addActionListener(this);
    cancelButton.setMnemonic ('c');
    cancelButton.addActionListener(this);
    okButton.setPreferredSize (new Dimension (110,25));
    cancelButton.setPreferredSize (new Dimension (110,25));
    // The modal dialog blocks here until actionPerformed or the close button disposes it.
    setVisible (true);
  }
   //****************************************************************************
   // loads a combo box for the given code, with a blank entry selected at the top

     private PAMSComboBox ComboLoader(String code){
       // removeItem drops a blank already in the loaded list, so after the insert the only blank
       // sits at index 0 and is selected.
       PAMSComboBox tempBox = new PAMSComboBox();
       manualReader boxLoader = new manualReader();
       tempBox = boxLoader.getBox(code);
       tempBox.removeItem("");
       tempBox.insertItemAt("",0);
       tempBox.setSelectedItem("");
       return tempBox;
     } // end of ComboLoader

     /**
      * Each element of the manualReader vector becomes one line of text. Setting the caret to 0
      * opens the help scrolled to its first line.
      */
     private void getIntro(String code, JTextArea infoTxtArea){
        StringBuffer info = new StringBuffer("");
        manualReader mReader = new manualReader();
        Vector vec = mReader.getVector(code, 1);
        for(Enumeration enumE = vec.elements(); enumE.hasMoreElements();){
        info.append(enumE.nextElement().toString()+"\n");
        }
        infoTxtArea.setText(info.toString());
        infoTxtArea.setCaretPosition(0);
     }

    /**
     * The query runs in both cases, but its rows are read only when hasKP is false. With hasKP the
     * list holds just DISTRICT.
     */
    private PAMSComboBox getDistricts(){
        Vector districtVector = new Vector(1,1);
        String dist = "";
        String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order " +
                "by spdistrict";
         try{
          ResultSet districtsRS = dlink.executeQuery(selectDistricts,false);
          districtsRS.first();
          dist = "";
          if(!hasKP){
            do{
              boolean skip=false;
              try{
                // A null spdistrict makes trim throw NullPointerException, which skips that row;
                // rows null and "01 " yield the single entry "01".
                dist = districtsRS.getString("spdistrict").trim();
              }catch(NullPointerException e){
                skip = true;
              }
              if(!skip)
                districtVector.addElement(dist);

            }while(districtsRS.next());
          }else{
            districtVector.addElement(DISTRICT);
          }
          districtsRS.close();
        }catch(SQLException sqle){
          // An SQL error is only printed, and the box is built from whatever was collected before
          // it.
          System.out.println("SQLException: " + sqle.getMessage());
        }
        return new PAMSComboBox(districtVector);
    } // end of getDistricts
    //======================================================================

    private PAMSComboBox getSchools(){
        // Items read "number name". getFromSetup splits them by position: characters 0 to 2 are
        // the number and the name starts at index 4. School numbers must therefore be three
        // characters long.
        PAMSComboBox tempBox = new PAMSComboBox();
        String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor " +
                               "WHERE spschool IS NOT NULL " +
                               "AND spyear = '" + YEAR + "' " +
                               "ORDER BY spschool" ;
        try{
          System.out.println(selectSchools);
          ResultSet schoolsRS = dlink.executeQuery(selectSchools,false);
          schoolsRS.first();
          // Only school "700" lists every school; any other school sees just its own entry, even
          // though the query has already run.
          if(SCHOOLNUM.equals("700")){
            do{
              // makeString turns null into "", so a school with a null name shows as "045 ".
              String schoolNum = makeString(schoolsRS.getString("spschool"));
              String schoolName = makeString(schoolsRS.getString("spname"));
              tempBox.addItem(schoolNum + " " + schoolName);
            }while(schoolsRS.next());
          } else {
            tempBox.addItem(SCHOOLNUM + " " + SCHOOLNAME);
          }
        }catch(SQLException sqle){
          System.out.println("SQLException: " + sqle);
        }
        return tempBox;
      } // end of getSchools
      /**
       * Returns "" for null and the trimmed text otherwise.
       */
      private String makeString(String temp){
        if(temp == null)
          temp = "";
        else
          temp = temp.trim();
        return temp;
      }
   private PAMSComboBox getYears(){
     PAMSComboBox tempBox = new PAMSComboBox();
     // The first two digits of YEAR are the starting year of the school year, for example 4 from
     // "0405".
     int lastyr = Integer.parseInt(YEAR.substring(0,2));
     // Adding 100 below 12 keeps the subtraction of 12 from going negative: "0405" gives 104, then
     // 92.
     if (lastyr < 12)
       lastyr=lastyr + 100;

     lastyr = lastyr - 12;
     // Builds 15 consecutive school years, "9293" through "0607" for YEAR "0405". It wraps at 100,
     // so "9900" is followed by "0001".
     for(int a = 0 ; a < 15 ; a++){
       if (lastyr >= 100)
         lastyr = lastyr - 100;
         String stuyear = Integer.toString(lastyr);
         int yearLen = stuyear.length();
         // Left-pads to two digits, so 4 becomes "04".
         for (int b = yearLen; b < 2; b++)
           stuyear = "0" + stuyear;


       int nextyr = lastyr + 1;
       if(nextyr >= 100)
         nextyr = nextyr - 100 ;
       String stunyear = Integer.toString(nextyr);
       yearLen = stunyear.length();
       for (int b = yearLen; b < 2; b++)
         stunyear = "0" + stunyear;

       // The two padded years are joined, for example 99 and 0 give "9900".
       stuyear = stuyear + stunyear;
       tempBox.addItem(stuyear);
       lastyr = lastyr + 1;
     }
     // now reverse the order....use temp repeat.......
       PAMSComboBox tempBox2 = new PAMSComboBox();
       int num = tempBox.getItemCount();
       num--;
       // Copies from the last index down to index 1, so the new box runs newest first, from "0607"
       // to "9394". Index 0, "9293", is not copied, leaving 14 entries.
       for(int a = num; a > 0; a--){
         tempBox.setSelectedIndex(a);
         tempBox2.addItem(tempBox.getSelectedItem());

       }
       tempBox2.setSelectedItem(YEAR);
     // Being editable lets the user type a year that is not listed. getFromSetup reads whatever is
     // selected or typed.
     tempBox2.setEditable(true);
     return tempBox2;
   }
  //===========================================================================
   //get Grade
    private PAMSComboBox getGrades(){
    // Holds 14 entries: "-1", "00" to "09", "10", "11" and "12". loadSetup defaults the range to
    // "-1" through "12".
    Vector gradeVector= new Vector(14, 1);
    String grade = "";
     try{
      gradeVector.addElement("-1");
        for(int i = 0; i <10; i++){
          grade = "0" + i;
          gradeVector.addElement(grade);
          }
      gradeVector.addElement("10");
      gradeVector.addElement("11");
      gradeVector.addElement("12");

    }catch(NullPointerException e){}
    return new PAMSComboBox(gradeVector);

  } // end of getGrades

   /**
    * Stores the fields that getFromSetup fills, so it must run after it. Grades, race and gender
    * are not saved.
    */
   public void saveSetup(){
   System.out.println("do i get to saveSetup?");
   // save using the class miscPreferences
    String textFile = "txt/seSpecialedTeacherSetup.txt";
    try{
     // pass variable name and variable value
     Preference.setPreference("Year", YEAR);
     Preference.setPreference("District", DISTRICT);
     // Saved in the same "number name" form as the combo items, so loadSetup can select it back.
     Preference.setPreference("School",  SCHOOLNUM + " " + SCHOOLNAME);
     // Stores "P" for Personnel and "E" for Employee. loadSetup treats anything other than "P" as
     // Employee.
     if (perCheck.isSelected())
       Preference.setPreference("perCheck", "P");
     else
       Preference.setPreference("perCheck", "E");

      }catch(Exception e){
        // A failure is printed and shown as a warning, but the dialog still closes.
        System.out.println("Exception: " + e);
        showWarningDlg("Unable to save preferences, " + PROGRAM + " in " + "sped");
     }
   } // end of saveSetup ();
 //
 //==========================================================
 //==========================================================
   public void loadSetup(){
   // Reads Year, District, School and perCheck in that order. An exception in any read, such as a
   // missing preference, jumps to the catch and skips the remaining reads, which keep their
   // defaults.
   System.out.println("do i get to loadSetup?");
   // read the saved values back using miscPreferences.getPreference
      String textFile = "txt/seSpecialedTeacherSetup.txt";
      try{
        String line = "";
        line = (line != null) ? Preference.getPreference("Year").trim(): "";
        yearCmbo.setSelectedItem(line);
        line = (line != null) ? Preference.getPreference("District").trim() : "";
        districtCmbo.setSelectedItem(line);
        line = (line != null) ? Preference.getPreference("School").trim().trim() : "";
        schoolCmbo.setSelectedItem(line);
        // trim runs before the null check, so a missing preference throws and jumps to the catch.
        // The grade defaults below are still set after it.
        line = Preference.getPreference("perCheck").trim();
        if (line == null)
          line = "";
        else
          line = line.trim();
        // Only an exact "P" selects Personnel; every other value selects Employee.
        if (line.equals("P")) {
          perCheck.setSelected (true);
          empCheck.setSelected (false);
        } else {
          perCheck.setSelected (false);
          empCheck.setSelected (true);
        }

      }catch(Exception fnfe){
          System.out.println(" problem loading the preferences, they may not have been set");
          System.out.println("Exception: " + fnfe);
      }
      // now set to from and to
      gradeFCmbo.setSelectedItem("-1");
      // Grades are never saved, so every opening resets the range to "-1" through "12", even after
      // a failed read.
      gradeTCmbo.setSelectedItem("12");

    } // end of loadSetup ();
//===========================================================
  public void actionPerformed(ActionEvent e){
      // Both branches dispose the dialog, which releases the blocking setVisible call in
      // setScreenDisplay.
      Object obj = e.getSource();
      // ok button is pressed
    if (obj.equals(okButton)){
        System.out.println("ok action performed");
        // getFromSetup must come before saveSetup, since saveSetup stores the fields it fills.
        getFromSetup();
        saveSetup();
        setModal(false);
        dispose();
    }

    if (obj.equals(cancelButton)){
        System.out.println("cancel action performed");
       // Cancel skips getFromSetup, so the filter fields keep their earlier values, for example
       // GRADEF and RACE stay "".
       CANCEL = true;
       setModal(false);

       dispose();
    }

  }
  // putting the screen selection to globals
  public void getFromSetup(){
    YEAR = (yearCmbo.getSelectedItem().toString().trim());
    // "045 Central" gives SCHOOLNUM "045" and SCHOOLNAME "Central".
    SCHOOLNUM = (schoolCmbo.getSelectedItem().toString().substring(0,3).trim());
    SCHOOLNAME = (schoolCmbo.getSelectedItem().toString().substring(4).trim());
    DISTRICT = (districtCmbo.getSelectedItem().toString().trim());
    GRADEF = (gradeFCmbo.getSelectedItem().toString().trim());
    GRADET = (gradeTCmbo.getSelectedItem().toString().trim());
    SHOWALL = all.isSelected();
    FEMALE = female.isSelected();
    MALE = male.isSelected();

    // An empty string means no race was chosen.
    RACE = (raceCmbo.getSelectedItem().toString().trim());
    if (empCheck.isSelected())
      empDatabase = true;
    else
      empDatabase = false;
      System.out.println(YEAR + ", " + SCHOOLNUM + ", " + SCHOOLNAME + ", " + DISTRICT + ", " + GRADEF
        + ", " + GRADET + ", " + empDatabase + ", " + MALE + ", " + FEMALE + ", " + SHOWALL + ", " + RACE);


  }

  /**
   * A null parent centers the message on the screen rather than over the dialog.
   */
  public void showErrorDlg(String msg){
       JOptionPane.showMessageDialog(null,msg, "Error", JOptionPane.ERROR_MESSAGE);
   } //===================================================================

  public void showWarningDlg(String msg){
       JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
   }


}
