/*
 * Lets a user rename course names in grades records. Up to five old names, read from grades for
 * the chosen district and year, are each paired with a name from the course catalog, and one
 * UPDATE runs per confirmed pair. The constructor checks permission, builds the window, restores
 * saved district and school picks, then fills the name lists. Changing the year reloads only the
 * old names. The CHANGE button reads every selection into shared fields through getFromSetup,
 * saves them as preferences, builds the statements, offers a backup COPY, then hands them to
 * runIT. The query methods share the pstmt and rs fields and close them in finally.
 */
package pams.grades;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * Row i of originalTxt, desiredCmbo, oldCourse and newCourse always describes the same rename, so
 * the four five-element arrays must stay in step.
 */
public class grCourseNameChanger extends JFrame implements ActionListener {

   private final String TITLE = "GRADES Course Name Change Utility";
   private final String PROGRAM = "grCourseNameChanger";
   private final String VERSION = "07.27.11JM";
   private final String ICON = "/images/quads.gif";

//Colors

   private Color YELLOW = new Color(250, 251, 206);
   private Color GREEN = new Color(139, 229, 184);
   private Color NOTSURE = new Color(102, 153, 153);
//Fonts
   private Font FONT12 = new Font("Courier New", Font.BOLD, 12);
   private Font FONT14 = new Font("Courier New", Font.BOLD, 14);

//Borders
   private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
   private BevelBorder LOWEREDBORDER = new BevelBorder(BevelBorder.LOWERED);
   private EtchedBorder ETCHEDBORDER = new EtchedBorder(2);
   private EmptyBorder EMPTYBORDER = new EmptyBorder(25, 25, 25, 25);

//Frame Cursors
   protected static final Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
   protected static final Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

   /**
    * True only when master.pk is "Y"; getDistricts then offers only the user's own district even
    * when DISTRICT is "900".
    */
   private boolean hasKP = false;
   private secadd thisAdd = null;

   protected String DISTRICT = "";
   protected String SCHOOLNUM = "";
   protected String SCHOOLNAME = "";
   protected String YEAR = "";
   protected String studentNUM = "";
   /**
    * Only "RW" lets the constructor go on to build the window.
    */
   protected String Permit = "";
   /**
    * Filled by getFromSetup from the combos, trimmed; an empty entry means that row takes no part
    * in the change.
    */
   private String[] oldCourse = new String[5];
   private String[] newCourse = new String[5];
   private JComboBox[] desiredCmbo = new JComboBox[5];
   private JComboBox[] originalTxt = new JComboBox[5];
   private JTextField studentTxt = new JTextField();
   private PAMSComboBox schoolCmbo = null;
   private PAMSComboBox districtCmbo = null;
   private PAMSComboBox yearCmbo = null;
   /**
    * Static, so one list is shared by every instance; each load replaces it with a new Vector
    * whose first element is the blank choice.
    */
   private static Vector gradeCourseNames;
   private static Vector catalogCourseNames;
   private UIButton changeButton = new UIButton("CHANGE", "Press to begin change process.");
   private UIButton quitButton = new UIButton("QUIT", "Press to quit.");
   //Misc
   private DisplayMessage dspMsg;
   private DataLink dLink;
   /**
    * Shared by every query method; each one closes and nulls both fields in finally, so queries
    * must run one at a time.
    */
   private PreparedStatement pstmt = null;
   private ResultSet rs = null;
   private ResourceManager rm = new ResourceManager();
   private miscPreferences myPreferences;
    /**
     * Set only under KP security; otherwise it stays null, which saveSetup and loadSetup turn into
     * an empty string.
     */
    private String LoginS;
    private Master master;

////////////////////////////////////////////////////////////////////////////////////////////////////
// CONSTRUCTOR

   public grCourseNameChanger(Master master) {
      // Order matters: checkSecurity fills DISTRICT, SCHOOLNUM and hasKP, which the combo builders
      // in setScreenDisplay read, and loadSetup selects items in combos that setScreenDisplay must
      // already have created.
      try {
       this.master = master;

       dLink = new DataLink(master) ;
      checkSecurity( master );
      // This return leaves the constructor, so for a non-RW user no window, setup or name lists
      // are built.
      if (!Permit.equals("RW")) {
         return;
      }
      setScreenDisplay();
      loadSetup();
      // Forces an immediate paint so the window is drawn before the slow course-name load below.
      paint(getGraphics());

      }
      catch(Exception ex) {
      ex.printStackTrace();
      }

      // Sits outside the try, so it still runs after an exception caught above, though not after
      // the early return.
      loadCourseNameFile();
   }

////////////////////////////////////////////////////////////////////////////////////////////////////
//

   private void checkSecurity(Master master) {
       // Fills Permit, SCHOOLNUM, DISTRICT, SCHOOLNAME and YEAR, and under KP also LoginS, from
       // either the secadd record or getSchool.
       getSchool gs = new getSchool();
      // pk flag set means KP security is active
      if (master.pk.equalsIgnoreCase("Y")) {
         hasKP = true;
          thisAdd = new secadd(master , "Grades", "GRADES Course Name Change Utility");
          Permit = thisAdd.passType;
          SCHOOLNUM = thisAdd.schoolNumberS;
          DISTRICT = thisAdd.schoolDistrictS;
          SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
          LoginS = thisAdd.login;

         // A denied user gets a warning dialog, and the method returns before YEAR is set.
         if ( !Permit.equals("RW") ) {
            JDialog messWindow = new JDialog();
            messWindow.setTitle("PERMISSIONS BLOCK");
            messWindow.setBounds(150, 250, 500, 50);
            messWindow.addWindowListener(new WindowAdapter() {
               public void windowClosing(WindowEvent we) {
                  dispose();
               }
            });

            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
            WarningMessage.setForeground(YELLOW);
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1, 1));
            tempCon.setBackground(NOTSURE);
            tempCon.add(WarningMessage);
            messWindow.setVisible(true);

            return;
         }
      } else {
         // Without KP every user gets RW and the school and district that getSchool reports.
         Permit = "RW";
         SCHOOLNUM = gs.getSchoolNum();
          DISTRICT = gs.getDistNum();
          SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
      }
      // getYears overwrites this value when setScreenDisplay builds the year combo.
      YEAR = gs.getCurrYear();
      return;
   }

   /**
    * Builds the window: help text on top, a grid of filters and name pairs in the centre, and the
    * buttons at the bottom; it then shows the frame.
    */
   public void setScreenDisplay() {
      // Elements of the GUI

      Toolkit tk = Toolkit.getDefaultToolkit();
      Dimension screen = tk.getScreenSize();

      setTitle(TITLE + "                 " + PROGRAM + " " + VERSION);
      setIconImage(tk.getImage(rm.getClass().getResource(ICON)));
      setSize(635, 500);
      // Centres the 635 by 500 frame on the screen.
      setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);
      PAMSLabel yearLbl = new PAMSLabel("Year:");
      yearLbl.setPreferredSize(new Dimension(40, 15));
      PAMSLabel schoolLbl = new PAMSLabel("School:");
      schoolLbl.setPreferredSize(new Dimension(70, 15));
      PAMSLabel districtLbl = new PAMSLabel("District:");
      districtLbl.setPreferredSize(new Dimension(72, 15));
      PAMSLabel studentLbl = new PAMSLabel("Student Sidno:");
      studentLbl.setPreferredSize(new Dimension(75, 15));
      // Must come before getSchools, because getYears sets YEAR and getSchools uses YEAR in its
      // sponsor query.
      yearCmbo = getYears();
      yearCmbo.setPreferredSize(new Dimension(60, 20));
      yearCmbo.setEditable(true);
      yearCmbo.setToolTipText("Course Name Changes in Grades File for This Year ONLY");
      // Only the year combo listens; changes to district, school or student are read only when
      // CHANGE is pressed.
      yearCmbo.addActionListener(this);
      schoolCmbo = getSchools();
      schoolCmbo.setPreferredSize(new Dimension(180, 20));
      schoolCmbo.setToolTipText("Course Name Changes in Grades File for This School ONLY");
      districtCmbo = getDistricts();
      districtCmbo.setPreferredSize(new Dimension(75, 20));
      districtCmbo.setToolTipText("Course Name Changes in Grades File for This District ONLY");
      studentTxt.setBorder(RAISEDBORDER);
      studentTxt.setToolTipText("Course Name Changes in Grades File for This Student ONLY - Leave Blank for ALL Students");

      PAMSLabel originalLbl = new PAMSLabel("Original Name:");
      originalLbl.setPreferredSize(new Dimension(100, 20));

      for (int i = 0; i < 5; i++) {
         // Each combo starts with one blank item; loadCourseNameFile later replaces its whole
         // contents.
         originalTxt[i] = new PAMSComboBox(new Object[]{""});
         originalTxt[i].setPreferredSize(new Dimension(200, 20));
         originalTxt[i].setToolTipText("OLD Course Name - from grades file");
      }

      PAMSLabel desiredLbl = new PAMSLabel("Desired Name:");
      desiredLbl.setPreferredSize(new Dimension(80, 20));

      for (int i = 0; i < 5; i++) {

         desiredCmbo[i] = new PAMSComboBox(new Object[]{""});
         desiredCmbo[i].setPreferredSize(new Dimension(200, 20));
         desiredCmbo[i].setToolTipText("NEW Course Name - from course catalog");
      }

      JTextArea helpTxtArea = new JTextArea();
      JScrollPane scrollPane = new JScrollPane(helpTxtArea);

      helpTxtArea.setRows(10);
      helpTxtArea.setBackground(YELLOW);
      helpTxtArea.setFont(FONT14);
      helpTxtArea.setWrapStyleWord(false);
      helpTxtArea.setEditable(false);

      // Loads the help text kept under this key into the read-only yellow area.
      getIntro("helpgrCourseNameChanger", helpTxtArea);

      JPanel helpPanel = new JPanel(new BorderLayout());
      helpPanel.setBackground(GREEN);
      helpPanel.setBorder(new CompoundBorder(EMPTYBORDER, LOWEREDBORDER));
      helpPanel.add("Center", scrollPane);

      JPanel centerPanel = new JPanel(new FlowLayout());
      centerPanel.setOpaque(false);
      // The GraphPaperLayout replaces the FlowLayout given above; each Rectangle places a
      // component by column, row, width and height in cells of this 10 by 7 grid.
      centerPanel.setLayout(new GraphPaperLayout(new Dimension(10, 7)));
      centerPanel.add(yearLbl, new Rectangle(0, 0, 1, 1));
      centerPanel.add(yearCmbo, new Rectangle(2, 0, 2, 1));
      centerPanel.add(schoolLbl, new Rectangle(5, 0, 1, 1));
      centerPanel.add(schoolCmbo, new Rectangle(6, 0, 4, 1));

      centerPanel.add(districtLbl, new Rectangle(0, 1, 1, 1));
      centerPanel.add(districtCmbo, new Rectangle(2, 1, 2, 1));
      centerPanel.add(studentLbl, new Rectangle(5, 1, 2, 1));
      centerPanel.add(studentTxt, new Rectangle(7, 1, 3, 1));

      // Rows 2 to 6 hold the five original and desired pairs, with the originals in columns 2 to 4
      // and the desired names in columns 7 to 9.
      centerPanel.add(originalLbl, new Rectangle(0, 2, 2, 1));
      centerPanel.add(originalTxt[0], new Rectangle(2, 2, 3, 1));
      centerPanel.add(desiredLbl, new Rectangle(5, 2, 2, 1));
      centerPanel.add(desiredCmbo[0], new Rectangle(7, 2, 3, 1));
      centerPanel.add(originalTxt[1], new Rectangle(2, 3, 3, 1));
      centerPanel.add(desiredCmbo[1], new Rectangle(7, 3, 3, 1));
      centerPanel.add(originalTxt[2], new Rectangle(2, 4, 3, 1));
      centerPanel.add(desiredCmbo[2], new Rectangle(7, 4, 3, 1));
      centerPanel.add(originalTxt[3], new Rectangle(2, 5, 3, 1));
      centerPanel.add(desiredCmbo[3], new Rectangle(7, 5, 3, 1));
      centerPanel.add(originalTxt[4], new Rectangle(2, 6, 3, 1));
      centerPanel.add(desiredCmbo[4], new Rectangle(7, 6, 3, 1));

      JPanel buttonPanel = new JPanel(new FlowLayout());
      buttonPanel.setBackground(YELLOW);
      buttonPanel.setBorder(RAISEDBORDER);
      buttonPanel.add(changeButton);
      buttonPanel.add(quitButton);

      Container cntnr = getContentPane();
      cntnr.setLayout(new BorderLayout());
      cntnr.setBackground(GREEN);
      cntnr.add("North", helpPanel);
      cntnr.add("Center", centerPanel);
      cntnr.add("South", buttonPanel);

      changeButton.setMnemonic('c');
      changeButton.addActionListener(this);

      quitButton.setMnemonic('q');
      quitButton.addActionListener(this);

      setVisible(true);
   }

   private void loadCourseNameFile() {
      // Loads the course names found in the grades file and the ones
      // available in the course catalog
      setCursor(wCURSOR);
      dspMsg = new DisplayMessage("Please Wait", "Loading Course Name Data From Grades File...",
            Color.red, Color.black);
      // getFromSetup runs first so that DISTRICT and YEAR match the combos, which loadSetup may
      // have changed.
      getFromSetup();
      getGradesCourses();

      // Every row's combo gets the full list, and since the list begins with "" each row starts on
      // the blank, no-change choice.
      for (int i = 0; i < 5; i++) {
         originalTxt[i].removeAllItems();
         Enumeration enumE = gradeCourseNames.elements();
         while (enumE.hasMoreElements()) {
            originalTxt[i].addItem(enumE.nextElement().toString());
         }
      }
      dspMsg.dispose();

      dspMsg = new DisplayMessage("Please Wait", "Loading Available Course Names From Course File...",
            Color.red, Color.black);
      getCourses();

      for (int i = 0; i < 5; i++) {
         desiredCmbo[i].removeAllItems();
         Enumeration enumE = catalogCourseNames.elements();
         while (enumE.hasMoreElements()) {
            desiredCmbo[i].addItem(enumE.nextElement().toString());
         }//end while
      }//end for
      dspMsg.dispose();

      repaint();
      setCursor(dCURSOR);
   }

   private void getIntro(String code, JTextArea infoTxtArea) {
      StringBuffer info = new StringBuffer("");
      manualReader mReader = new manualReader();

      // Each element becomes one line of text; setting the caret to 0 keeps the view scrolled to
      // the top.
      Vector vec = mReader.getVector(code, 1);

      for (Enumeration enumE = vec.elements(); enumE.hasMoreElements(); ) {
         info.append(enumE.nextElement().toString() + "\n");
      }//end for

      infoTxtArea.setText(info.toString());
      infoTxtArea.setCaretPosition(0);
   }

   /**
    * Rebuilds catalogCourseNames from the courses table: distinct cocorlocal values for the
    * current DISTRICT or for no district, sorted, after a leading blank.
    */
   private void getCourses() {
      catalogCourseNames = new Vector();
      catalogCourseNames.addElement("");
      try {
         // Skips courses whose cocomm contains "O", and keeps rows where codistrict is null or
         // empty, so courses shared by all districts are offered too.
         pstmt = dLink.prepareStatement("SELECT DISTINCT cocorlocal " +
               "FROM courses " +
               "WHERE (cocomm not like '%O%' OR cocomm is null) " +
               "AND (codistrict=? or codistrict is null or codistrict='') " +
               "ORDER BY cocorlocal", false);
         pstmt.setString(1, DISTRICT);

         rs = pstmt.executeQuery();
         // first() followed by do-while handles the first row before next() moves on; if there are
         // no rows, the first getString raises an SQLException, which is printed, and the list
         // keeps only the blank.
         rs.first();
         String corlocal = "";
         boolean skip = false;
         do {
            skip = false;
            try {
               corlocal = rs.getString("cocorlocal").trim();
            } catch (NullPointerException e) {
               skip = true;
            }//end try
            if (!skip) {
               catalogCourseNames.addElement(corlocal);
            }//end if
         } while (rs.next());
      } catch (SQLException sqle) {
         System.out.println("SQLException: " + sqle + sqle.getMessage());
      } finally {
         if (rs != null){
            try { rs.close(); rs = null; } catch (Exception ignore) {}
        }
        if (pstmt != null){
            try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
        }
      }//end try
   }

   /**
    * Rebuilds gradeCourseNames with the distinct grcorlocal values for the current DISTRICT and
    * YEAR, after a leading blank, in the order the database returns them.
    */
   private void getGradesCourses() {
      gradeCourseNames = new Vector(1, 1);
      gradeCourseNames.addElement("");

      try {
         // No school or student filter is applied here, so the list can show names that the chosen
         // school or student does not have; the UPDATE then simply matches fewer rows.
         pstmt = dLink.prepareStatement("SELECT DISTINCT grcorlocal " +
               "FROM grades " +
               "WHERE grDistrict = ? " +
               "AND grschyear = ?", false);

         pstmt.setString(1, DISTRICT);
         pstmt.setString(2, YEAR);

         rs = pstmt.executeQuery();
         rs.first();
         String corlocal = "";
         boolean skip = false;
         do {
            skip = false;
            try {
               corlocal = rs.getString("grcorlocal").trim();
            } catch (NullPointerException e) {
               skip = true;
            }//end try
            if (!skip) {
               gradeCourseNames.addElement(corlocal);
            }//end if
         } while (rs.next());
      } catch (SQLException sqle) {
         System.out.println("SQLException: " + sqle + sqle.getMessage());
      } finally {
         if (rs != null){
            try { rs.close(); rs = null; } catch (Exception ignore) {}
         }
         if (pstmt != null){
            try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
         }
      }//end try
   }

   private PAMSComboBox getDistricts() {
      Vector districtVector = new Vector(1, 1);

      // Only DISTRICT "900" without KP gets every sponsor district; every other case offers just
      // the user's own DISTRICT.
      if (DISTRICT.equals("900")) {
         try {
            pstmt = dLink.prepareStatement("SELECT DISTINCT spdistrict FROM sponsor order by spdistrict",false);
            rs = pstmt.executeQuery();
            rs.first();

            String dist = "";
            if (!hasKP) {
               do {
                  boolean skip = false;
                  try {
                     dist = rs.getString("spdistrict").trim();
                  } catch (NullPointerException e) {
                     skip = true;
                  }//end try

                  if (!skip) {
                     districtVector.addElement(dist);
                  }//end if
               } while (rs.next());
            } else {
               // Under KP the query still runs, but its rows are ignored.
               districtVector.addElement(DISTRICT);
            }//end if
         } catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle.getMessage());

         } finally {
            if (rs != null){
               try { rs.close(); rs = null; } catch (Exception ignore) {}
            }
            if (pstmt != null){
               try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
            }
         }//end try
      } else {
         districtVector.addElement(DISTRICT);
      }
      return new PAMSComboBox(districtVector);

   }

   /**
    * Each item reads "number name", which getFromSetup splits apart again; for example "123
    * Central High" yields SCHOOLNUM "123" and SCHOOLNAME "Central High".
    */
   private PAMSComboBox getSchools() {
      PAMSComboBox tempBox = new PAMSComboBox();

      // For DISTRICT "900" the sponsor schools of every district for YEAR are read; otherwise only
      // those of DISTRICT.
      if (DISTRICT.equals("900")) {
         try {
            pstmt = dLink.prepareStatement("SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL AND spyear = ? ORDER BY spschool",false);
            pstmt.setString(1, YEAR);

            rs = pstmt.executeQuery();
            rs.first();

            // Only SCHOOLNUM "700" gets the full list; any other school sees just its own entry.
            if (SCHOOLNUM.equals("700")) {
               do {
                  String schoolNum = (rs.getString("spschool") != null) ? rs.getString("spschool").trim() : "";
                  String schoolName = (rs.getString("spname") != null) ? rs.getString("spname").trim() : "";
                  tempBox.addItem(schoolNum + " " + schoolName);
               } while (rs.next());
            } else {
               tempBox.addItem(SCHOOLNUM + " " + SCHOOLNAME);
            }//end if
         } catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle);
         } finally {
            if (rs != null){
               try { rs.close(); rs = null; } catch (Exception ignore) {}
            }
            if (pstmt != null){
               try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
            }
         }//end try

      } else {
         try {
            pstmt = dLink.prepareStatement("SELECT DISTINCT spschool,spname " +
                  "FROM sponsor " +
                  "WHERE spschool IS NOT NULL AND spyear = ? " +
                  "AND spdistrict = ? " +
                  "ORDER BY spschool", false);
            pstmt.setString(1, YEAR);
            pstmt.setString(2, DISTRICT);

            rs = pstmt.executeQuery();
            rs.first();

            if (SCHOOLNUM.equals("700")) {
               do {
                  String schoolNum = (rs.getString("spschool") != null) ? rs.getString("spschool").trim() : "";
                  String schoolName = (rs.getString("spname") != null) ? rs.getString("spname").trim() : "";
                  tempBox.addItem(schoolNum + " " + schoolName);
               } while (rs.next());
            } else {
               tempBox.addItem(SCHOOLNUM + " " + SCHOOLNAME);
            }//end if
         } catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle);
         } finally {
            if (rs != null){
               try { rs.close(); rs = null; } catch (Exception ignore) {}
            }
            if (pstmt != null){
               try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
            }
         }//end try

      }//end if
      return tempBox;
   }

   private PAMSComboBox getYears() {
      // Builds 15 school-year codes (e.g. "1112") around the current year,
      // then lists them newest first without the oldest one
      PAMSComboBox tempBox = new PAMSComboBox();
      GetCurrYear getCurrYear = new GetCurrYear();
      YEAR = getCurrYear.getDate();
      // Example with YEAR "1112": lastyr 11 is below 12, so it becomes 111 and then 99. The codes
      // produced are "9900", "0001" and so on up to "1314". The reverse loop lists "1314" down to
      // "0001", which includes "1112".
      int lastyr = (Integer.parseInt(YEAR.substring(0, 2)));
      int index = 0, yearLen, nextyr;
      String stuyear, stunyear;

      // Adding 100 before subtracting 12 keeps lastyr from going negative; the check inside the
      // loop wraps 100 back to 0.
      if (lastyr < 12) {
         lastyr = lastyr + 100;
      }
      lastyr = lastyr - 12;
      while (index < 15) {
         if (lastyr >= 100) {
            lastyr = lastyr - 100;
         }
         stuyear = Integer.toString(lastyr);
         yearLen = stuyear.length();//get digits of year

         for (int pad = yearLen; pad < 2; ++pad) {
            stuyear = "0" + stuyear;//add leading zero
         }
         nextyr = lastyr + 1;
         if (nextyr >= 100) {
            nextyr = nextyr - 100;
         }
         stunyear = Integer.toString(nextyr);
         yearLen = stunyear.length();//get digits of year

         for (int pad = yearLen; pad < 2; ++pad) {
            stunyear = "0" + stunyear;//add leading zero
         }//end for
         stuyear = stuyear + stunyear;
         tempBox.addItem(stuyear);
         lastyr++;
         index++;
      }//end while

      PAMSComboBox tempBox2 = new PAMSComboBox();
      int num = tempBox.getItemCount();

      // The loop starts at the last index and stops before index 0, so the oldest code is dropped
      // and the newest comes first.
      for (index = --num; index > 0; index--) {
         tempBox.setSelectedIndex(index);
         tempBox2.addItem(tempBox.getSelectedItem());
      }//end for
      // Selects the current school year; because the combo is editable, a typed year is also
      // accepted.
      tempBox2.setSelectedItem(YEAR);
      tempBox2.setEditable(true);
      return (tempBox2);


   }//end method getYears

   /**
    * Stores Year, District and School under a key made of district, school, login and the program
    * name.
    */
   public void saveSetup() {

      String securityDistrict = String.valueOf(DISTRICT);
      securityDistrict = securityDistrict.trim();
      // String.valueOf on a null field returns the text "null", so that text is mapped to an empty
      // key part.
      if (securityDistrict.equals("null")) securityDistrict = "";

      String securitySchool = String.valueOf(SCHOOLNUM);
      securitySchool = securitySchool.trim();
      if (securitySchool.equals("null")) securitySchool = "";

      String securityLogin = String.valueOf(LoginS);
      securityLogin = securityLogin.trim();
      if (securityLogin.equals("null")) securityLogin = "";

      myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "grCourseNameChanger", Master.getConnection() );


        try {

           myPreferences.setPreference("Year", YEAR);

           myPreferences.setPreference("District", DISTRICT);

           // School is stored in the same "number name" form as schoolCmbo items, so loadSetup can
           // reselect it.
           myPreferences.setPreference("School", (SCHOOLNUM+" "+SCHOOLNAME ));

        } catch (Exception prefError) {
        }
   }

   /**
    * Selects the saved district and school; it must run after setScreenDisplay has created the
    * combos.
    */
   public void loadSetup() {

      String securityDistrict = String.valueOf(DISTRICT);
      securityDistrict = securityDistrict.trim();
      if (securityDistrict.equals("null")) securityDistrict = "";

      String securitySchool = String.valueOf(SCHOOLNUM);
      securitySchool = securitySchool.trim();
      if (securitySchool.equals("null")) securitySchool = "";

      String securityLogin = String.valueOf(LoginS);
      securityLogin = securityLogin.trim();
      if (securityLogin.equals("null")) securityLogin = "";

      myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "grCourseNameChanger", Master.getConnection() );
      
       try {

          // If a saved value matches no item, setSelectedItem leaves the current selection in
          // place.
          districtCmbo.setSelectedItem(myPreferences.getPreference("District"));
          schoolCmbo.setSelectedItem(myPreferences.getPreference("School"));

       } catch (Exception prefError) {


      // The text file is read only when reading the preferences threw an exception.
      FileReader fr = null;
          BufferedReader br = null;
          String textFile = "txt/grCourseStp.txt";
          try {
             // The path is relative to the working directory; if the file is missing, the security
             // district and school are selected and stored as preferences.
             fr = new FileReader(textFile);
             br = new BufferedReader(fr);
          }
          catch (FileNotFoundException fnfe) {
             // don't need setup if there is none
             districtCmbo.setSelectedItem(DISTRICT);
             schoolCmbo.setSelectedItem(SCHOOLNUM);
             try {
                 myPreferences.setPreference("District", districtCmbo.getSelectedItem().toString());
                 myPreferences.setPreference("School", schoolCmbo.getSelectedItem().toString());
             } catch (Exception pref) { }
             return;
          }
          try {
             String line = "";

             // The first line is skipped; the second is the district and the third is the school.
             line = (line != null) ? br.readLine().trim() : "";
             line = (line != null) ? br.readLine().trim() : "";
             districtCmbo.setSelectedItem(line);

             line = (line != null) ? br.readLine().trim() : "";
             schoolCmbo.setSelectedItem(line);

             try {
                 // Writes the selections from the file into preferences, so later runs take the
                 // preference path.
                 myPreferences.setPreference("District", districtCmbo.getSelectedItem().toString());
                 myPreferences.setPreference("School", schoolCmbo.getSelectedItem().toString());
             } catch (Exception pref) { }

          }
          catch (IOException ioe) {
          }
          finally {
             try {
                if (fr != null) {
                   fr.close();
                }
                fr = null;
                if (br != null) {
                   br.close();
                }
                br = null;
                textFile = null;
             }
             catch (IOException ioe) {
             }
          }
       }
   }

   /**
    * Year changes reload the old names, CHANGE performs the rename, and QUIT closes the window.
    */
   public void actionPerformed(ActionEvent e) {
      Object obj = e.getSource();
      if (obj.equals(yearCmbo)) {
         setCursor(wCURSOR);
         dspMsg = new DisplayMessage("Please Wait", "Loading Course Name Data From Grades File...",
               Color.red, Color.black);
         // Only the grade names depend on the year, so the catalog list is not reloaded here.
         getFromSetup();
         getGradesCourses();

         for (int i = 0; i < 5; i++) {
            originalTxt[i].removeAllItems();
            Enumeration enumE = gradeCourseNames.elements();
            while (enumE.hasMoreElements()) {
               originalTxt[i].addItem(enumE.nextElement().toString());
            }
         }
         dspMsg.dispose();
         repaint();
         setCursor(dCURSOR);
      }
      else if (obj.equals(changeButton)) {
         setCursor(wCURSOR);
         // The current selections are read and saved before any dialog, so they are kept even if
         // the user then says no.
         getFromSetup();
         saveSetup();
         setCursor(dCURSOR);
         String[] updateGRCourses = new String[5];
         // 1 equals NO_OPTION; resetting it after each row means a row with a blank name can never
         // reuse the previous row's yes.
         int answer = 1;
         try {
            for (int i = 0; i < 5; i++) {
               if (!oldCourse[i].equals("") && !newCourse[i].equals("")) {
                  answer = showYesnoDlg("Are you sure you wish to change all '" + oldCourse[i] + "'"
                        + " to '" + newCourse[i] + "'?");
               } else {
                  updateGRCourses[i] = null;
               }//end if
               if (answer == JOptionPane.YES_OPTION) {
                  // quotes in values are doubled so they stay inside the SQL literals
                  updateGRCourses[i] = "UPDATE grades SET " +
                        "grcorlocal = '" + newCourse[i].replace("'", "''") + "' " +
                        "WHERE grcorlocal = '" + oldCourse[i].replace("'", "''") + "' " +
                        "AND grschyear = '" + YEAR.replace("'", "''") + "' " +
                        "AND grdistrict = '" + DISTRICT.replace("'", "''") + "' ";
                  // The school filter is added only for a school other than "700" and only when no
                  // student is given; a student filter limits by grsidno alone.
                  if (!SCHOOLNUM.equals("700") & (studentNUM.equals(""))) {
                     updateGRCourses[i] += "AND grschool = '" + SCHOOLNUM.replace("'", "''") + "' ";
                  }//end if
                  if (!studentNUM.equals("")) {
                     updateGRCourses[i] += ("AND grsidno = '" + studentNUM.replace("'", "''") + "' ");
                  }//end if

               } else {
                  updateGRCourses[i] = null;
               }//end if
               answer = 1;
            }//end for
         }//end try
         catch (NullPointerException npe) {
            System.out.println("NullPointerException: " + npe);
            return;
         }//end try

         setCursor(wCURSOR);
         int choice = showYesnoWarnDlg("Press yes to backup grades files.\n\nWARNING: "
               + "Making a backup will slow "
               + "your system for up to several minutes.");
         // 0 is JOptionPane.YES_OPTION; answering no or closing the dialog skips the backup but
         // still runs the updates.
         if (choice == 0) {
            if (!backupGradesFile()) {
               setCursor(dCURSOR);
               showErrorDlg("Backup of grades file failed.\nNo course names were changed.");
               return;
            }
         }//end if
         setCursor(dCURSOR);

         // runIT shows its own count dialog, and the completion message follows it.
         runIT(updateGRCourses);

         showInfoDlg("Name change procedure is complete.");

      }//end if
      else if (obj.equals(quitButton)) {
         dispose();
      }
   }

   /**
    * Copies every on-screen selection into the shared fields that the queries, the UPDATEs and
    * saveSetup use.
    */
   public void getFromSetup() {
      YEAR = yearCmbo.getSelectedItem().toString().trim();
      // Each school item must have at least four characters, with the number in the first three; a
      // shorter item makes substring(4) throw.
      SCHOOLNUM = schoolCmbo.getSelectedItem().toString().substring(0, 3).trim();
      SCHOOLNAME = schoolCmbo.getSelectedItem().toString().substring(4).trim();
      DISTRICT = districtCmbo.getSelectedItem().toString().trim();
      studentNUM = studentTxt.getText().toString().trim();

      for (int i = 0; i < 5; i++) {
         // A blank selection becomes "", which the CHANGE handler treats as no change for that
         // row.
         oldCourse[i] = (originalTxt[i] != null) ? originalTxt[i].getSelectedItem().toString().trim() : "";
         newCourse[i] = (desiredCmbo[i] != null) ? desiredCmbo[i].getSelectedItem().toString().trim() : "";
      }//end for

   }

   /**
    * Runs a COPY of the whole grades table to a file in /tmp and returns false on an SQLException,
    * which makes the caller abandon the rename.
    */
   protected boolean backupGradesFile() {
      SimpleDateFormat sdf = new SimpleDateFormat("MMddyy.hhmm");
      String dateb = sdf.format(new Date());
      // The file name joins the school name and the MMddyy.hhmm time stamp; quotes in the name are
      // doubled so the SQL literal stays closed.
      String copyBackup = "copy grades to '/tmp/grades" + SCHOOLNAME.replace("'", "''") + dateb + ".out'";

      try {
         pstmt = dLink.prepareStatement(copyBackup, false);
         pstmt.executeUpdate();
         return true;
      } catch (SQLException e) {
         System.out.println("SQLException: " + e + " " + copyBackup);
         return false;
      } finally {
          if (pstmt != null){
               try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
          }
      }//end try
   }

   /**
    * Statements run one at a time: null entries are skipped, and a failing statement is printed
    * while the rest still run. The total counts only rows that were changed.
    */
   public void runIT(String[] sql) {
      int total = 0;
      for (int i = 0; i < sql.length; i++) {
         try {
            System.out.println("sql" + i + " = " + sql[i]);
            if (sql[i] != null) {
               // executeUpdate returns the number of affected rows, and these are added up for the
               // closing dialog.
               int n = dLink.executeUpdate(sql[i], false);
               total += n;
            }//end if
         } catch (SQLException e) {
            System.out.println("SQLException: " + e + " sql" + i + ": " + sql[i]);
         } catch (NullPointerException e) {
            System.out.println("NullPointerException: " + e + " sql" + i + ": " + sql[i]);
         }//end try
      }//end for
      showInfoDlg("A TOTAL of " + total + " records were changed.");
   }

   //------------------------------------------------------------
   //	showErrorDlg
   //		Standard red stop sign warning error dialog box
   //------------------------------------------------------------
   public void showErrorDlg(String msg) {
      JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
   }

   //------------------------------------------------------------
   //	showWarningDlg
   //		Standard warning yield sign dialog box
   //------------------------------------------------------------
   public void showWarningDlg(String msg) {
      JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
   }

   //------------------------------------------------------------
   //	showInfoDlg
   //		Standard information dialog box
   //------------------------------------------------------------
   public void showInfoDlg(String msg) {
      JOptionPane.showMessageDialog(null, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
   }

   //------------------------------------------------------------
   //	showYesnoDlg
   //		Standard Yes/No question mark dialog box; defaults to yes
   //------------------------------------------------------------
   public int showYesnoDlg(String msg) {
      // Returns YES_OPTION (0), NO_OPTION (1) or CLOSED_OPTION (-1); callers treat only 0 as yes,
      // so closing the dialog counts as no.
      int choice = JOptionPane.showConfirmDialog(null, msg, "Please Confirm",
            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
      return (choice);
   }

   //------------------------------------------------------------
   //	showYesnoWarnDlg
   //		Standard Yes/No warning triangle dialog box; defaults to yes
   //------------------------------------------------------------
   public int showYesnoWarnDlg(String msg) {
      int choice = JOptionPane.showConfirmDialog(null, msg, "Please Confirm",
            JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
      return (choice);
   }

   //------------------------------------------------------------
   //	showConfirmDlg
   //		Standard OK/Cancel question mark dialog box; defaults to OK
   //------------------------------------------------------------
   public int showConfirmDlg(String msg) {
      // Returns OK_OPTION (0), CANCEL_OPTION (2) or CLOSED_OPTION (-1).
      int choice = JOptionPane.showConfirmDialog(null, msg, "Please Confirm",
            JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
      return (choice);
   }
}//end class grCourseNameChanger
