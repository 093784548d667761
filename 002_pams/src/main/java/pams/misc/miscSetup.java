/*
 * Modal Swing dialog that collects report filter choices: a school year plus optional from/to
 * ranges for district, school, gender, ethnic code, grade and teacher, and a single date field.
 * Each constructor sets the show-flags and then calls initScreen. initScreen opens the database
 * connection, fills the year, school and district boxes (the latter two from queries on the
 * sponsor table), and lays out one label in the west grid beside one control panel in the center
 * grid for each flag that is on. When the title is "Fee List Setup", the school pair is replaced
 * by a text field that opens a school picker, and an as-of date field is added. Ok and Cancel set
 * okPressed and dispose the dialog; because it is modal, a visible dialog blocks until then, so
 * callers read getOkPressed and the getters afterward.
 */
package pams.misc;

import PamsCoreLib.misc.PamsColor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.ui.UIButton;

/**
 * This is the setup for reports and such that allows the user to enter school ranges, grade ranges......
 */
public class miscSetup extends JDialog implements ActionListener {
  
  /**
   * Creates a new setup dialog
   */
  public miscSetup(Master m) {
    // The range flags are set before initScreen, because it builds the layout from them.
    master = m;
    // Title stays empty and discDateR stays false here, so no fee-list controls and no detention
    // date row appear; initvis keeps its default true, so the dialog shows and blocks before this
    // constructor returns.
    schoolR = true;
    districtR = true;
    gradeR = true;
    ethnicR = true;
    genderR = true;
    teacherR = true;
    initScreen();
    
  }

  public miscSetup(Master m, String title) {
    // Like the one-argument form but with a window title; the title also decides the fee-list
    // layout, since initScreen compares it with the exact string "Fee List Setup".
    this.setTitle(title);
    master = m;
    Title = title;
    schoolR = true;
    districtR = true;
    gradeR = true;
    ethnicR = true;
    genderR = true;
    teacherR = true;
    initScreen();
  }

  /**
   *Creates a miscSetup Object
   *@params:m =Master
   *@params:title; the name to appear on the panel
   *@params:showSchool true if the user needs to chose a school
   *@params:showDistrict true if the user needs to choose a district
   *@params:showGrade true if the user needs to choose a grade
   *@params:showethnic true if the user needs to choose an ethnic code
   *@params:showGender true if the user needs to choose a gender
   *@params:showTeacher true if the user needs to choose a teacher code
   *@params:showDiscDate true if the user needs to choose a detention date
   */
  public miscSetup(Master m, String title, boolean showSchool, boolean showDistrict,
  boolean showGrade, boolean showEthnic, boolean showGender, boolean showTeacher,
  boolean showDiscDate) {
    this.setTitle(title);
    master = m;
    Title = title;
    schoolR = showSchool;
    districtR = showDistrict;
    gradeR = showGrade;
    ethnicR = showEthnic;
    genderR = showGender;
    teacherR = showTeacher;
    // discDateR is set only by this and the next constructor, so only they can add the detention
    // date row.
    discDateR = showDiscDate;
    initScreen();
  }

  /**
   *Creates a miscSetup Object
   *@params:m =Master
   *@params:title; the name to appear on the panel
   *@params:showSchool true if the user needs to chose a school
   *@params:showDistrict true if the user needs to choose a district
   *@params:showGrade true if the user needs to choose a grade
   *@params:showethnic true if the user needs to choose an ethnic code
   *@params:showGender true if the user needs to choose a gender
   *@params:showTeacher true if the user needs to choose a teacher code
   *@params:showDiscDate true if the user needs to choose a detention date
   *@params:showVisible true if the setup should be visible, false if it needs to be in hidden initially
   */
  public miscSetup(Master m, String title, boolean showSchool,
  boolean showDistrict,
  boolean showGrade, boolean showEthnic, boolean showGender, boolean showTeacher,
  boolean showDiscDate, boolean showVisible) {
    // Parent is assigned only in this constructor; it is the owner handed to miscSchoolList when
    // the fee-list school field is clicked, and the other constructors leave it null.
    this.Parent = this;
    this.Parent.setTitle(title);
    master = m;
    Title = title;
    schoolR = showSchool;
    districtR = showDistrict;
    gradeR = showGrade;
    ethnicR = showEthnic;
    genderR = showGender;
    teacherR = showTeacher;
    discDateR = showDiscDate;
    // With showVisible false the constructor returns without blocking, so the caller can use the
    // setters, addUserPanel or addUserTextField and then call setVisible itself.
    initvis = showVisible;
    initScreen();
  }

  /**
   * Tries to get a connnection to the database.  Displays an error if the attempt fails.
   */
  private void getConnection() {
        try {
            // con serves runQuery(String, String[]) and dlink serves runQuery(String); if this
            // fails both stay null and each later query reports its own error.
            con=PAMSFrame.getConnection();
            dlink=new DataLink(con);
        } catch (Exception e) {
            displayError("Error" + e);
        }
    }

  /** 
   * Builds the dialog's panels, labels, boxes and buttons.
   */
  private void initScreen() {
    // The connection must exist before getSchoolArray and getDistrictArray run below.
    getConnection();
    setSize(480, 304);
    setLocation(320, 266);
    Container contentPane = getContentPane();
    contentPane.setBackground(pc.panelbg);
    // Being modal, setVisible(true) at the end of this method does not return until
    // actionPerformed disposes the dialog.
    setModal(true);

    JPanel yearP = new JPanel();
    JPanel schoolP = new JPanel();
    JPanel districtP = new JPanel();
    JPanel AsofP = new JPanel();
    JPanel genderP = new JPanel();
    JPanel ethnicP = new JPanel();
    JPanel gradeP = new JPanel();
    JPanel teacherP = new JPanel();
    JPanel discDateP = new JPanel();
    // Panels are transparent so the content pane's pc.panelbg background shows through.
    mainP.setOpaque(false);
    centerP.setOpaque(false);
    westP.setOpaque(false);
    southP.setOpaque(false);
    yearP.setOpaque(false);
    schoolP.setOpaque(false);
    districtP.setOpaque(false);
    AsofP.setOpaque(false);
    genderP.setOpaque(false);
    ethnicP.setOpaque(false);
    gradeP.setOpaque(false);
    teacherP.setOpaque(false);
    discDateP.setOpaque(false);

    JLabel yearL = new JLabel("Year");
    JLabel schoolL = new JLabel("School Range");
    JLabel districtL = new JLabel("District Range");
    JLabel AsofL = new JLabel("As Of Date");
    JLabel genderL = new JLabel("Gender Range");
    JLabel ethnicL = new JLabel("Ethnic Range");
    JLabel gradeL = new JLabel("Grade Range");
    JLabel teacherL = new JLabel("Teacher Range");
    JLabel discDateL = new JLabel("Detention Date");

    yearL.setForeground(pc.butter);
    schoolL.setForeground(pc.butter);
    districtL.setForeground(pc.butter);
    AsofL.setForeground(pc.butter);
    genderL.setForeground(pc.butter);
    ethnicL.setForeground(pc.butter);
    gradeL.setForeground(pc.butter);
    teacherL.setForeground(pc.butter);
    discDateL.setForeground(pc.butter);

    // yearB must be built first: getSchoolArray and getDistrictArray read its selected item, the
    // current school year, as the spyear query parameter.
    yearB = getYears();
    String schools[] = getSchoolArray();
    String districts[] = getDistrictArray();
    String genders[] = {"Female", "Male"};
    String grades[] = getGradeArray();
    // From and to boxes of a pair share one item array; a JComboBox built from a non-empty array
    // selects its first item, so each from box starts at the lowest entry.
    schoolFromB = new JComboBox(schools);
    schoolToB = new JComboBox(schools);
    districtFromB = new JComboBox(districts);
    districtToB = new JComboBox(districts);
    genderFromB = new JComboBox(genders);
    genderToB = new JComboBox(genders);
    ethnicFromB = getEthnicBox();
    ethnicToB = getEthnicBox();
    gradeFromB = new JComboBox(grades);
    gradeToB = new JComboBox(grades);

    // Each to box starts at its last item so the default range spans the whole list; on an empty
    // list the index is -1, which just clears the selection. The ethnic to box starts one before
    // its last item, so that box needs at least one item or setSelectedIndex throws
    // IllegalArgumentException.
    schoolToB.setSelectedIndex(schoolToB.getItemCount() - 1);
    districtToB.setSelectedIndex(districtToB.getItemCount() - 1);
    genderToB.setSelectedIndex(genderToB.getItemCount() - 1);
    ethnicToB.setSelectedIndex(ethnicToB.getItemCount() - 2);
    gradeToB.setSelectedIndex(gradeToB.getItemCount() - 1);
    // The detention date field defaults to today via getDiscDate.
    discDateT.setText(this.getDiscDate());

    Dimension standardD = new Dimension(170, 20);
    yearB.setPreferredSize(new Dimension(75, 20));
    schoolFromB.setPreferredSize(standardD);
    schoolToB.setPreferredSize(standardD);
    schoolList.setPreferredSize(standardD);
    asofDateFeild.setPreferredSize(standardD);
    districtFromB.setPreferredSize(standardD);
    districtToB.setPreferredSize(standardD);
    genderFromB.setPreferredSize(standardD);
    genderToB.setPreferredSize(standardD);
    ethnicFromB.setPreferredSize(standardD);
    ethnicToB.setPreferredSize(standardD);
    gradeFromB.setPreferredSize(standardD);
    gradeToB.setPreferredSize(standardD);
    teacherFromB.setPreferredSize(standardD);
    teacherToB.setPreferredSize(standardD);
    discDateT.setPreferredSize(standardD);

    schoolFromB.setMaximumRowCount(4);
    schoolToB.setMaximumRowCount(4);
    districtFromB.setMaximumRowCount(4);
    districtToB.setMaximumRowCount(4);
    genderFromB.setMaximumRowCount(4);
    genderToB.setMaximumRowCount(4);
    ethnicFromB.setMaximumRowCount(4);
    ethnicToB.setMaximumRowCount(4);
    gradeFromB.setMaximumRowCount(4);
    gradeToB.setMaximumRowCount(4);
    teacherFromB.setMaximumRowCount(4);
    teacherToB.setMaximumRowCount(4);

    // Editable, so a year outside the generated list can be typed in and getYear returns it.
    yearB.setEditable(true);

    yearP.add(yearB);
    // districtP is always built but placed in the grids only when districtR is true; the fee-list
    // listener below is attached whether or not the box is shown.
    if (districtR == true) {
      districtP.add(districtFromB);
    }
    // The fee-list school picker depends on the selected district, so changing the district
    // discards the picked schools. removeAllElements empties the same Vector object that
    // getSchoolListVector hands out or setSchoolListVector stored.
    if (Title.equals("Fee List Setup")) {
      districtFromB.addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          schoolList.setText("");
          SchoolFormatString = "";
          SchoolString = "";
          SchoolListVector.removeAllElements();

        }
      });
    }
    if (districtR == true) {
      districtP.add(districtToB);
    }
    // Outside the fee list schools are a from/to range; for the fee list a single text field holds
    // a list chosen in a separate dialog.
    if (schoolR == true && !Title.equals("Fee List Setup")) {
      schoolP.add(schoolFromB);
      schoolP.add(schoolToB);
    }
    else if (schoolR == true && Title.equals("Fee List Setup")) {
      schoolList.addMouseListener( new MouseAdapter() {
        public void mouseClicked(MouseEvent evt) {
          // The picker gets the year and the leading three characters of the district item, which
          // begins with the spdistrict value; an item shorter than three characters throws
          // StringIndexOutOfBoundsException here. Results are read from msl as soon as its
          // constructor returns.
          miscSchoolList msl = new miscSchoolList(master, Parent, yearB.getSelectedItem().
            toString().trim(), districtFromB.getSelectedItem().toString().
            trim().
            substring(0,
            3), false);
          schoolList.setText(msl.getString());
          // The old vector is emptied before the new one replaces it, so a reference obtained
          // earlier from getSchoolListVector becomes empty.
          SchoolListVector.removeAllElements();
          SchoolFormatString = msl.getFormatString();
          SchoolString = msl.getString();
          SchoolListVector = msl.getVector();
        }
      });
      schoolP.add(schoolList);
    }
    // The as-of date row exists only for the fee list; clicking the field runs showDate on its
    // current text.
    if (this.Title.equals("Fee List Setup")) {
      asofDateFeild.addMouseListener( new MouseAdapter() {
        public void mouseClicked(MouseEvent evt) {
          asofDateTextMouseClicked( evt);
        }
      });
      AsofP.add(asofDateFeild);
    }
    if (genderR == true) {
      genderP.add(genderFromB);
    }
    if (genderR == true) {
      genderP.add(genderToB);
    }
    if (ethnicR == true) {
      ethnicP.add(ethnicFromB);
    }
    if (ethnicR == true) {
      ethnicP.add(ethnicToB);
    }
    if (gradeR == true) {
      gradeP.add(gradeFromB);
    }
    if (gradeR == true) {
      gradeP.add(gradeToB);
    }
    if (teacherR == true) {
      teacherP.add(teacherFromB);
    }
    if (teacherR == true) {
      teacherP.add(teacherToB);
    }
    if (discDateR == true) {
      discDateP.add(discDateT);
    }
    // Rows go into centerP and westP in the same order and under the same conditions, so each
    // label lines up with its controls; year is always first. Both grids have nine rows, and
    // GridLayout adds a column once a grid holds more than nine components.
    centerP.add(yearP);
    if (districtR == true) {
      centerP.add(districtP);
    }
    if (schoolR == true) {
      centerP.add(schoolP);
    }
    if (this.Title.equals("Fee List Setup")) {
      centerP.add(AsofP);
    }
    if (genderR == true) {
      centerP.add(genderP);
    }
    if (ethnicR == true) {
      centerP.add(ethnicP);
    }
    if (gradeR == true) {
      centerP.add(gradeP);
    }
    if (teacherR == true) {
      centerP.add(teacherP);
    }
    if (discDateR == true) {
      centerP.add(discDateP);
    }
    westP.add(yearL);
    if (districtR == true) {
      westP.add(districtL);
    }
    if (schoolR == true) {
      westP.add(schoolL);
    }
    if (this.Title.equals("Fee List Setup")) {
      westP.add(AsofL);
    }
    if (genderR == true) {
      westP.add(genderL);
    }
    if (ethnicR == true) {
      westP.add(ethnicL);
    }
    if (gradeR == true) {
      westP.add(gradeL);
    }
    if (teacherR == true) {
      westP.add(teacherL);
    }
    if (discDateR == true) {
      westP.add(discDateL);
    }
    okB.setBackground(PamsColor.DK_PANEL);
    cancelB.setBackground(PamsColor.DK_PANEL);
    southP.add(okB);
    southP.add(cancelB);
    mainP.add(centerP, BorderLayout.CENTER);
    mainP.add(westP, BorderLayout.WEST);
    mainP.add(southP, BorderLayout.SOUTH);

    getContentPane().add(mainP);
    okB.addActionListener(this);
    cancelB.addActionListener(this);

    if (initvis == true) {
      setVisible(true);
    }

  }
  /**
   * Gets the current date in a string format.
   */
  private String getDiscDate() {
    // Today's date as two-digit month, two-digit day and four-digit year separated by slashes, in
    // the default time zone.
    Date currDate = new Date();
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    String currDateStr = sdf.format(currDate);
    return currDateStr;
  }
  /**
   * Builds the school year drop-down, newest years first, with the current school year selected.
   */
  private PAMSComboBox getYears() {
    // Only the first two characters of schoolYear are parsed as the start year, so a non-numeric
    // prefix throws NumberFormatException out of initScreen; schoolYear is also the item selected
    // at the end.
    GetCurrYear getCurrYear = new GetCurrYear();
    schoolYear = getCurrYear.getDate();

    PAMSComboBox tempBox = new PAMSComboBox();
    
    // first year in the dropdown: twelve years before the current school year
    int lastyr = Integer.parseInt(schoolYear.substring(0, 2));
    // Adding 100 before subtracting keeps the value from going negative; a current year starting
    // with 05 gives 105 - 12 = 93.
    if (lastyr < 12) {
      lastyr += 100;
    }
    lastyr -= 12;
    // Fifteen consecutive codes are built, each the two-digit start year followed by the two-digit
    // next year, wrapping at 100: from 93 they run 9394, 9495, ..., 9900, 0001, ... up to 0708.
    for (int a = 0; a < 15; a++) {
      if (lastyr >= 100) {
        lastyr -= 100;
      }
      String stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length(); ;
      // Pads to two digits, so 5 becomes "05".
      for (int b = yearLen; b < 2; b++) {
        stuyear = "0" + stuyear;
      }
      int nextyr = lastyr + 1;
      if (nextyr >= 100) {
        nextyr -= 100;
      }
      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for (int b = yearLen; b < 2; b++) {
        stunyear = "0" + stunyear;
      }
      stuyear = stuyear + stunyear;
      tempBox.addItem(stuyear);
      lastyr++;
    } // for
    // Codes are copied in reverse into a second box, newest first; the loop stops at index 1, so
    // the oldest code is left out and 14 remain, in the example 0708 down to 9495.
    PAMSComboBox tempBox2 = new PAMSComboBox();

    int num = tempBox.getItemCount();
    num--;
    for (int a = num; a > 0; a--) {
      tempBox.setSelectedIndex(a);
      tempBox2.addItem(tempBox.getSelectedItem());
    }
    // In the example 0506 becomes the selection, with the two later codes above it.
    tempBox2.setSelectedItem(schoolYear);
    return tempBox2;
  } // getYears

  /**
   * Returns an array of the all grades.
   */
  private String[] getGradeArray() {
    // Fixed list; the to box defaults to its last entry, "78".
    String tmpgrade[] = {"-1", "00", "01", "02", "03", "04", "05", "06",
    "07", "08", "09", "10", "11", "12", "78"};
    return tmpgrade;

  }

  private JComboBox getEthnicBox() {
    // Ethnic codes come from manualReader under the key "ethnic"; this is called once for each box
    // of the pair.
    manualReader mr = new manualReader();
    JComboBox tmpBox = mr.getBox("ethnic");
    return tmpBox;
  }

  /**
   * Gets all the schools for the drop-down box
   */
  private String[] getSchoolArray() {
    // District 900 widens the query to schools of every district for the year; any other district
    // sees only its own schools.
    String year = (String) yearB.getSelectedItem();
    System.out.println("year = " + year);
    String schoolSql = "select spschool,spname from sponsor where spdistrict = ? and spyear = ? order by spschool";
    String[] schoolParams = {master.getSA().getDistrict(), year};
    if (master.getSA().getDistrict().equals("900")) {
      schoolSql = "select spschool,spname from sponsor where spyear = ? order by spschool";
      schoolParams = new String[] {year};
    }
    runQuery(schoolSql, schoolParams);
    String tempschools[] = null;
    try {
      // rs.last then getRow sizes the array and beforeFirst rewinds for the read, which needs the
      // scrollable result set that runQuery(String, String[]) requests. With no rows getRow is 0
      // and an empty array is returned.
      rs.last();
      tempschools = new String[rs.getRow()];
      rs.beforeFirst();
      int counter = 0;
      while (rs.next()) {
        String tmpnumber = "";
        String tmpname = "";
        tmpnumber = rs.getString("spschool");
        tmpname = rs.getString("spname");
        if (tmpnumber == null) {
          tmpnumber = "";
        }
        if (tmpname == null) {
          tmpname = "";
        }
        tmpnumber = tmpnumber.trim();
        tmpname = tmpname.trim();
        // Null columns count as empty and both are trimmed, so " 12" and "North " give "12 North".
        String numname = tmpnumber + " " + tmpname;
        tempschools[counter] = numname;
        counter++;
      }
    }
    catch (Exception e) {
      // On failure the error is shown and the result is null if the array was not yet allocated,
      // otherwise a partly filled array with null slots.
      displayError("Error: " + e);
    }
    return tempschools;
  }

  private String[] getDistrictArray() {
    String year = (String) yearB.getSelectedItem();
    System.out.println("year = " + year);
    String tempdistrict[] = null;
    // Lists only sponsor rows whose spschool is '700'; as with schools, district 900 drops the
    // district filter.
    String districtSql = "select spdistrict,spname from sponsor where spdistrict = ? and spyear = ?" +
      " and spschool='700' order by spdistrict";
    String[] districtParams = {master.getSA().getDistrict(), year};
    if (master.getSA().getDistrict().equals("900")) {
      districtSql = "select spdistrict,spname from sponsor where spyear = ?" +
        " and spschool='700' order by spdistrict";
      districtParams = new String[] {year};
    }
    runQuery(districtSql, districtParams);
    try {
      rs.last();
      tempdistrict = new String[rs.getRow()];
      rs.beforeFirst();
      int counter = 0;
      while (rs.next()) {
        String tmpnumber = "";
        String tmpname = "";
        tmpnumber = rs.getString("spdistrict");
        tmpname = rs.getString("spname");
        if (tmpnumber == null) {
          tmpnumber = "";
        }
        if (tmpname == null) {
          tmpname = "";
        }
        tmpnumber = tmpnumber.trim();
        tmpname = tmpname.trim();
        String numname = tmpnumber + " " + tmpname;
        tempdistrict[counter] = numname;
        counter++;
      }
    }
    catch (Exception e) {
      displayError("Error: " + e);
    }
    return tempdistrict;
  }

  public void setDDate(String text) {
    discDateT.setText(text);
  }

  /**
   * setSelectedItem changes a non-editable box only to an item it already holds; yearB is
   * editable, so setYear can select a code not in the list.
   */
  public void setYear(String text) {
    yearB.setSelectedItem(text);
  }

  public void setSchoolFrom(String text) {
    schoolFromB.setSelectedItem(text);
  }

  public void setSchoolTo(String text) {
    schoolToB.setSelectedItem(text);
  }

  /**
   * Sets both the visible text and the cached SchoolString that getSchoolList returns.
   */
  public void setSchoolList(String text) {
    schoolList.setText(text);
    SchoolString = text;
  }

  public void setFormatSchoolList(String text) {
    // Stored trimmed; a null argument throws NullPointerException.
    SchoolFormatString = text.trim();
  }

  public void setSchoolListVector(Vector V) {
    // The caller's vector is kept, not copied, so a fee-list district change empties it.
    SchoolListVector = V;
  }

  public void setAsOfDate(String text) {
    asofDateFeild.setText(text);
  }
  public void setDistrictFrom(String text) {
    districtFromB.setSelectedItem(text);
  }

  public void setDistrictTo(String text) {
    districtToB.setSelectedItem(text);
  }

  public void setGenderFrom(String text) {
    genderFromB.setSelectedItem(text);
  }

  public void setGenderTo(String text) {
    genderToB.setSelectedItem(text);
  }

  public void setEthnicFrom(String text) {
    ethnicFromB.setSelectedItem(text);
  }

  public void setEthnicTo(String text) {
    ethnicToB.setSelectedItem(text);
  }

  public void setGradeFrom(String text) {
    gradeFromB.setSelectedItem(text);
  }

  public void setGradeTo(String text) {
    gradeToB.setSelectedItem(text);
  }

  public void setTeacherFrom(String text) {
    teacherFromB.setSelectedItem(text);
  }

  public void setTeacherTo(String text) {
    teacherToB.setSelectedItem(text);
  }

  /**
   * Emptying a school box sets its selection to null, so getSchoolFrom returns null until
   * addSchFrom adds an item; the first item added becomes the selection.
   */
  public void removeSchFrom() {
    schoolFromB.removeAllItems();
  }

  public void removeSchTo() {
    schoolToB.removeAllItems();
  }

  public void addSchFrom(String data) {
    schoolFromB.addItem(data);
  }

  public void addSchTo(String data) {
    schoolToB.addItem(data);
  }

  public String getDDate() {
    String discDate = discDateT.getText();
    return discDate;
  }

  public String getYear() {
    String year = (String) yearB.getSelectedItem();
    return year;
  }

  public String getSchoolFrom() {
    String schfrom = (String) schoolFromB.getSelectedItem();
    return schfrom;
  }

  public String getSchoolTo() {
    String schto = (String) schoolToB.getSelectedItem();
    return schto;
  }

  /**
   * SchoolString wins once set by the picker or setSchoolList; only when it is empty is the
   * field's trimmed text used, and that text is then cached, so later edits to the field are not
   * seen.
   */
  public String getSchoolList() {
    String temp = "";
    if (SchoolString.equals("")) {
      temp = schoolList.getText().trim();
      SchoolString = temp;

    }
    return SchoolString;
  }

  public String getFormatSchoolList() {

    return SchoolFormatString;
  }

  public Vector getSchoolListVector() {
    return SchoolListVector;
  }

  /**
   * Returns the trimmed field text, or an empty string when the text is exactly "null".
   */
  public String getAsOfDate() {
    String text = "";
    text = asofDateFeild.getText();
    if (text.equals(null) || text.equals("null") || text.equals("")) {
      text = "";
    }
    text = text.trim();
    return text;
  }

  public String getDistrictFrom() {
    String disfrom = (String) districtFromB.getSelectedItem();
    return disfrom;
  }

  public String getDistrictTo() {
    String disto = (String) districtToB.getSelectedItem();
    return disto;
  }

  public String getGenderFrom() {
    String genfrom = (String) genderFromB.getSelectedItem();
    return genfrom;
  }

  public String getGenderTo() {
    String gento = (String) genderToB.getSelectedItem();
    return gento;
  }

  public String getEthnicFrom() {
    String ethfrom = (String) ethnicFromB.getSelectedItem();
    return ethfrom;
  }

  public String getEthnicTo() {
    String ethto = (String) ethnicToB.getSelectedItem();
    return ethto;
  }

  public String getGradeFrom() {
    String grdfrom = (String) gradeFromB.getSelectedItem();
    return grdfrom;
  }

  public String getGradeTo() {
    String grdto = (String) gradeToB.getSelectedItem();
    return grdto;
  }

  public String getTeacherFrom() {
    String teafrom = (String) teacherFromB.getSelectedItem();
    return teafrom;
  }

  public String getTeacherTo() {
    String teato = (String) teacherToB.getSelectedItem();
    return teato;
  }

  /**
   * Reads whichever field addUserTextField installed; before that call it is the initial empty
   * field.
   */
  public String getUserT() {
    String user = userT.getText();
    return user;
  }

  /**
   * True only after Ok; Cancel sets it false and closing the window leaves it false.
   */
  public boolean getOkPressed() {
    return okPressed;
  }

  /**
   * Both buttons dispose the dialog, which releases the blocked setVisible(true) of the modal
   * dialog; the bounds are printed to standard output first.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == okB) {
      okPressed = true;
      System.out.println(this.getBounds());

      this.dispose();
    }
    if (e.getSource() == cancelB) {
      okPressed = false;
      System.out.println(this.getBounds());

      this.dispose();
    }
  }

  /**
   * Appends a caller's row after the built-in rows; panel and label go in together to keep the
   * grids aligned, and rows added this way show only if the dialog is made visible afterward, as
   * with showVisible false.
   */
  public void addUserPanel(JPanel sendP, JLabel sendL) {
    centerP.add(sendP);
    westP.add(sendL);
  }

  /**
   * Replaces userT with the caller's field, so getUserT then reads it; the label turns black,
   * unlike the built-in labels, and the field gets the standard 170 by 20 size.
   */
  public void addUserTextField(JLabel sentL, JTextField sentT) {
    userL = sentL;
    userT = sentT;
    userL.setForeground(Color.black);
    Dimension standardD = new Dimension(170, 20);
    userT.setPreferredSize(standardD);
    userP.setOpaque(false);
    userP.add(userT);
    centerP.add(userP);
    westP.add(userL);
  }

  /**
   * Exceptions from showDate other than NumberFormatException, such as NoSuchElementException when
   * the formatted date has fewer than three slash-separated parts, are caught and printed here.
   */
  private void asofDateTextMouseClicked(MouseEvent evt) {
    try {
      this.showDate(asofDateFeild);
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  private void showDate(JTextField datetxt) {
    String curDateStr = datetxt.getText();
    try {
      // Six characters are read as MMDDYY and rearranged to YY-MM-DD; eight characters without a
      // slash are read as MMDDYYYY and become YYYY-MM-DD. Any other text passes on unchanged.
      if (curDateStr.length() == 6) {
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 6);
        curDateStr = year + "-" + month + "-" + day;
      }
      else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 8);
        curDateStr = year + "-" + month + "-" + day;
      }
      //curDateStr must never be null
      if (curDateStr != null) {
        curDateStr = curDateStr.trim();
      }
      // GetADate works from the rearranged text; its UsersInputDate then passes through FormatDate
      // and MiscFunctions.makeDate, and the tokenizer below treats that output as year/month/day.
      GetADate newDate = new GetADate(curDateStr);
      String newDateStr = newDate.UsersInputDate;
      //newDateStr must never be null
      if (newDateStr == null) {
        newDateStr = "";
      }
      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;
      String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
      // reorder year/month/day into month/day/year
      StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
      String year = datefix.nextToken();
      String month = datefix.nextToken();
      String dates = month + "/" + datefix.nextToken() + "/" + year;
      finDateStr = dates;
      boolean dateCheck = false;
      if (dateCheck) {
        int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
        int setDay = Integer.parseInt(finDateStr.substring(3, 5));
        int setYear = Integer.parseInt(finDateStr.substring(6, 10));
        Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
        int dayofweek = today.get(Calendar.DAY_OF_WEEK);
        datetxt.setText(finDateStr);
      }
      else {
        datetxt.setText(finDateStr);
      }
    }
    catch (NumberFormatException numberFormatException) {
      numberFormatException.printStackTrace();
    }
  }

  /**
   * For displaying errors.
   */
  private void displayError(String message) {
    // Shows a modal error box over this dialog; the caller continues after the user dismisses it.
    JOptionPane.showMessageDialog(this, message, "Error",
      JOptionPane.ERROR_MESSAGE);
  }

  private void runQuery(String query) {
    try {
      // Goes through DataLink instead of a prepared statement; like the other overload it stores
      // the result in the shared rs field and leaves rs unchanged on failure.
      rs = dlink.executeQuery(query,false);
    }
    catch (Exception e) {
      displayError("Error: " + e);
    }
  }

  private void runQuery(String query, String[] params) {
    try {
      // Parameters are bound as strings in order from index 1; the scroll-insensitive, read-only
      // result set is what the rs.last/beforeFirst sizing in the array builders relies on. On
      // failure rs keeps its previous value.
      PreparedStatement ps = con.prepareStatement(query,
        ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      for (int i = 0; i < params.length; i++) {
        ps.setString(i + 1, params[i]);
      }
      rs = ps.executeQuery();
    }
    catch (Exception e) {
      displayError("Error: " + e);
    }
  }

  /**
   * Replaced in initScreen by the box from getYears.
   */
  private JComboBox yearB = new JComboBox();
  private JComboBox schoolFromB = new JComboBox();
  private JComboBox schoolToB = new JComboBox();
  private JTextField schoolList = new JTextField();
  /**
   * Cache of the fee-list picker's results; getSchoolList prefers SchoolString to the field text.
   */
  private String SchoolFormatString = "";
  private String SchoolString = "";
  private Vector SchoolListVector = new java.util.Vector();

  private JTextField asofDateFeild = new JTextField();
  private JComboBox districtFromB = new JComboBox();
  private JComboBox districtToB = new JComboBox();
  private JComboBox genderFromB = new JComboBox();
  private JComboBox genderToB = new JComboBox();
  private JComboBox ethnicFromB = new JComboBox();
  private JComboBox ethnicToB = new JComboBox();
  private JComboBox gradeFromB = new JComboBox();
  private JComboBox gradeToB = new JComboBox();
  private JComboBox teacherFromB = new JComboBox();
  private JComboBox teacherToB = new JComboBox();
  private JTextField discDateT = new JTextField();
  /**
   * Show-flags read by initScreen; each decides whether a row is placed in both grids.
   */
  private boolean schoolR = false;
  private boolean districtR = false;
  private boolean genderR = false;
  private boolean ethnicR = false;
  private boolean gradeR = false;
  private boolean teacherR = false;
  private boolean discDateR = false;
  private UIButton okB = new UIButton("Ok", PamsColor.COL_GREEN, PamsColor.PINK, "Start Program");
  private UIButton cancelB = new UIButton("Cancel",
                                                PamsColor.COL_GREEN, PamsColor.PINK, "Cancel Setup/Exit Program");
  private Connection con;
  private Master master;
  private JDialog Parent;
  /**
   * Shared by both runQuery overloads and read right after by getSchoolArray and getDistrictArray.
   */
  private ResultSet rs;
  private PamsColors pc = new PamsColors();
  private boolean okPressed = false;
  private Dimension size = new Dimension(228, 20);
  private String Title = "";
  private String schoolYear = "";
  /**
   * True by default, so every constructor but the last shows the dialog and blocks.
   */
  private boolean initvis = true;
  private JPanel mainP = new JPanel(new BorderLayout());
  /**
   * One row per control panel here and per label in westP, nine rows before a second column
   * appears.
   */
  private JPanel centerP = new JPanel(new GridLayout(9, 1));
  private JPanel westP = new JPanel(new GridLayout(9, 1));
  private JPanel southP = new JPanel();
  private JPanel userP = new JPanel();
  private JLabel userL = new JLabel();
  private JTextField userT = new JTextField();
  private DataLink dlink = null;
  
}
