package pams.grades;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.BevelBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSTokenizer;
import pams.ui.UIButton;

public class grGQ2JPAMS extends JDialog {

  /**
   * Interface to Import Grade Records exported by GradesQuick
   */
  private final String TITLE = "Lakeside GradeQuick Export To JPAMS";
  private final String VERSION = "03.30.09JM";
  private final boolean DEBUG = true;

  //Transfer Record Fields
  private String[] gradeRecord = new String[63];  //JPAMS Grade Record Field Array and Working Array

  //Record Fields for Transfer Files
  private String[] tempRecord = new String[20];
  private ResultSet rs;
  JPanel mainPanel = new JPanel();
  JPanel[] panel = new JPanel[4];
  JLabel[] label = new JLabel[4];

  //0 = school year prompt
  //1 = district prompt
  //2 = school prompt
  //3 = instructions
  String[] labelName = {"School Year:",
                        "District:",
                        "School:",
                      "Select School Year and District. Then choose Process to save File."};

  //Selected year, district and school
  private JComboBox schoolYearC;
  private JComboBox districtC;
  private JComboBox schoolC;
  private String schoolYear;
  private String schoolNumber;
  private String districtNumber;
  GridLayout gridLayout = new GridLayout(4, 1);
  private JFileChooser chooser = new JFileChooser();

  private int screenHeight;
  private int screenWidth = 0;
  private Toolkit tk = Toolkit.getDefaultToolkit();
  private Color yellow = new Color(250, 251, 206);
  private Color green = new Color(139, 229, 184);
  private UIButton processButton = new UIButton("Process");
  private UIButton closeButton = new UIButton("Close");
  private SimpleDateFormat dateform = new SimpleDateFormat();
  private String dateformat = "MM/dd/yyyy";
  private String currdate = null;
  private GregorianCalendar realDate = new GregorianCalendar();
  private grGradeAssistant ga;
  private JProgressBar pbar;

    private DataLink dLink;

    public grGQ2JPAMS(Master master) {
    dLink = new DataLink(master);
    try {
      ga = new grGradeAssistant(master);
      setScreenDisplay();
      mainPanel.setLayout(gridLayout);
      for(int i = 0; i < 4; i++) {
        mainPanel.add(createJPanel(i));
      } //end for

      getContentPane().add(mainPanel);

      processButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) { // show export dialog to export file
          chooser.setCurrentDirectory(new File("defaultFile.exp"));   //set start directory
          chooser.setSelectedFile(new File("gq2pams.txt"));             //set default file
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);      //set file selection mode
          chooser.setDialogTitle("Filename: gq2pams.txt");  //set dialog title
          int result = chooser.showSaveDialog(mainPanel);             //save or cancel dialog
          if(result == JFileChooser.APPROVE_OPTION) {
            importFile();
          } // end if
        } // end actionPerformed
      });

      closeButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          closeButton_actionPerformed(e);
        } // end actionPerformed
      });

      setVisible(true);
    } // end try
    catch(Exception ex) {
      ex.printStackTrace();
    } // end catch
  } //end constructor

  public String getVersion() {
    return VERSION;
  } // end getVersion

  public void setScreenDisplay() {
    screenHeight = (int)tk.getScreenSize().getHeight();
    screenWidth = (int)tk.getScreenSize().getWidth();

    // Places a 425 by 360 dialog at the lower right of the screen, 10 pixels from the right edge
    // and 35 from the bottom.
    setBounds(screenWidth - 425 - 10, screenHeight - 360 - 35, 425, 360);
    setTitle(TITLE + "   " + getVersion());
  } // end setScreenDisplay

  //Creates the appropriate panels for the Dialog depending the case is called
  public JPanel createJPanel(int i) {
    //case 0  School year, District and School dropdowns
    //case 1  Instructions
    //case 2  Progress Bar
    //case 3  Process and Close buttons

    panel[i] = new JPanel();
    // Panel 0 creates all three combo boxes. Because the years box is built first, schoolYear is
    // set before the district and school queries use it.
    if(i < 1) {
      panel[i].setBackground(green);
      panel[i].add(createJLabel(i));    //set school year prompt
      schoolYearC = getYears();
      schoolYearC.setPreferredSize(new Dimension(70, 20));
      panel[i].add(schoolYearC);    //show JComboBox default current list
      panel[i].add(createJLabel(1));    //set district prompt
      districtC = getDistricts();
      districtC.setPreferredSize(new Dimension(70, 20));
      panel[i].add(districtC);
      panel[i].add(createJLabel(2)); //set school prompt
      schoolC = getSchools();
      schoolC.setPreferredSize(new Dimension(70, 20));
      panel[i].add(schoolC);
    } // end if
    else if(i < 2) { //instructions
      panel[i].setBackground(green);
      panel[i].add(createJLabel(3));
    } // end else if
    else if(i < 3) { //progress bar
      panel[i].setBackground(green);
      pbar = new JProgressBar();
      pbar.setPreferredSize(new Dimension(300, 30));
      pbar.setMinimum(0);
      // 500 is only an initial maximum; importFile resets it to the line count of the file.
      pbar.setMaximum(500);
      panel[i].add(pbar);
    } // end else if
    else { //Process and Close buttons
      panel[i].setBackground(yellow);
      panel[i].setBorder(new BevelBorder(BevelBorder.RAISED));
      panel[i].add(processButton);
      panel[i].add(closeButton);
    } // end else
    return panel[i];
  } // end createJPanel method

  public JLabel createJLabel(int i) {
    label[i] = new JLabel(labelName[i]);
    return label[i];
  } // end createJLabel method

  private void importFile() {
    if(districtC.getSelectedItem() == null || schoolC.getSelectedItem() == null) {
      showErrorDialog("Selection Error", "Please Select A District And School.");
      return;
    } // end if
    schoolYear = schoolYearC.getSelectedItem().toString();
    districtNumber = districtC.getSelectedItem().toString();
    schoolNumber = schoolC.getSelectedItem().toString();
    System.out.println("importFile() Year:" + schoolYear + " District:" +  districtNumber + " School:" + schoolNumber);

    try {
      int count = 0; //track record count
      String fileName = chooser.getSelectedFile().getPath();
      String record;
      File file = new File(fileName);
      // If the chosen file does not exist, nothing is read and an error message is shown instead.
      if(file.exists()) { //if the file exists, read the record
        FileReader fileReader = new FileReader(file);
        BufferedReader reader = new BufferedReader(fileReader);
        // The first pass only counts the lines so the progress bar maximum matches the file. The
        // file is then reopened and read a second time for processing.
        while( (record = reader.readLine()) != null) {
          count++;
        } // end while
        reader.close();
        pbar.setMaximum(count);
        fileReader = new FileReader(file);
        reader = new BufferedReader(fileReader);
        // The counter restarts at 1 so the bar reaches its maximum on the last line. The final
        // read, which returns null, sets the value to count plus one, which the bar keeps at its
        // maximum.
        count = 1; //reset counter
        do {
          pbar.setValue(count);
          // The dialog is painted directly because this loop runs on the event thread, and the bar
          // would not redraw until the import ended.
          paint(this.getGraphics());
          pbar.setStringPainted(true);
          count++;
          record = reader.readLine();
          if(record != null) {
            //transfer the record fields to tempRecord array
            for(int x = 0; x < 20; x++) {
              tempRecord[x] = "";
            } // end for
            // The delimiter is the three-character quote-comma-quote sequence between quoted
            // fields.
            PAMSTokenizer tokenizer = new PAMSTokenizer(record, "\",\"");
            int len =  tokenizer.countTokens();
            // A line with more than 20 tokens stops the whole import. Lines processed before it
            // are already saved, and no success message is shown.
            if(len > 20) {
              showErrorDialog("Record Length Error", "Exception: The File Contains Records With More Than 20 Fields.\n"
                            + "Please Verify The File Format And Try Again.");
              reader.close();
              return;
            }
            for(int fieldIndex = 0; fieldIndex < len; fieldIndex++) {
              String s = tokenizer.nextToken();
              if(MiscFunctions.isEmptyOrNull(s)) {
                s = "";
              } else {
                s = s.trim();
              }
              tempRecord[fieldIndex] = s;
            } //end for
            //now process the record
            processRecord(tempRecord);
          } // end if
        }  while(record != null); // end do while
        fileReader.close();
      } // end if
      else {
        showErrorDialog("File Not Found", "Exception: " + fileName + " Does Not Exist.");
        return;
      } // end else
      JOptionPane.showMessageDialog(this,
                                    fileName + " Imported Successfully",
                                    "Congratulations",
                                    JOptionPane.INFORMATION_MESSAGE);
    } // end try
    catch(IOException e) {
      showErrorDialog("IO Exception", "Exception: " + e);
    } // end catch
  } // end importFile

  /**
   * Maps one 20-field GradeQuick line onto the 63-slot gradeRecord, fills student and section data
   * from the database, and then inserts or updates a progress ("P") record. Depending on the
   * schedule type, it may also insert or update an exam ("E") record.
   */
  public void processRecord(String[] tempRecord) {
    // Check for existing Program Grade Record
    String queryString = "";
    for(int x = 0; x < 63; x++) {
      //initial array record fields with blank
      gradeRecord[x] = "";
    } // end for
    // "0" marks the record as new until the GRADES lookup finds a recnum. createRecord and
    // updateRecord are chosen by comparing against this value.
    gradeRecord[0] = "0";
    gradeRecord[1] = districtNumber;  //selected district
    gradeRecord[2] = schoolNumber;    //selected school
    gradeRecord[3] = "P";
    gradeRecord[4] = tempRecord[7];   //field gq8  Marking_Period
    gradeRecord[5] = getCurrentDate();
    gradeRecord[6] = tempRecord[0];   //field gq1 Student_ID
    gradeRecord[26] = schoolYear;      //Entered SchoolYear



    //Comment codes and numeric grade
    gradeRecord[33] = tempRecord[14];
    gradeRecord[34] = tempRecord[15];
    gradeRecord[35] = tempRecord[16];
    gradeRecord[36] = tempRecord[17];
    gradeRecord[37] = tempRecord[18];
    gradeRecord[27] = tempRecord[8];

    //Mark, importing user and marking period
    gradeRecord[30] = tempRecord[9].toUpperCase();  //letter mark
    gradeRecord[38] = ga.getUser("(GQ)");
    gradeRecord[31] = tempRecord[7];
    gradeRecord[62] = tempRecord[2]; //section number

    PreparedStatement ps = null;
    try {
      queryString = "SELECT reteacher, recourse, reperiod, reroom, restaffnum "
                  + "FROM RESOURCE WHERE redistrict = ? "
                  + "AND reschool = ? "
                  + "AND reyear = ? "
                  + "AND resection = ?";
      System.out.println(queryString);
      ps = dLink.prepareStatement(queryString, false);
      ps.setString(1, districtNumber);
      ps.setString(2, schoolNumber);
      ps.setString(3, schoolYear);
      ps.setString(4, tempRecord[2]);
      rs = ps.executeQuery();
      // If more than one RESOURCE row matches the section, the last row wins. If none match, slots
      // 18 to 22 stay blank, and slot 22 (course) is part of the GRADES lookup key.
      while(rs.next()) {
        gradeRecord[18] = rs.getString("reperiod");
        gradeRecord[19] = rs.getString("reroom");
        gradeRecord[20] = rs.getString("reteacher");
        gradeRecord[21] = rs.getString("restaffnum");
        gradeRecord[22] = rs.getString("recourse");
      }  // end while
      rs.close();
      rs = null;
      queryString = null;
      closeStatement(ps);
      ps = null;

      queryString = "SELECT stlname, stsuffix, stfname, stmidname, stgrade, "
                  + "stgender, stethnic, stspec0, stspec1, stspec2, stbirthdate "
                  + "FROM STU0001 WHERE stdistrict = ? "
                  + "AND stschool = ? "
                  + "AND styear = ? "
                  + "AND stsidno = ?";
      System.out.println(queryString);
      ps = dLink.prepareStatement(queryString, false);
      ps.setString(1, districtNumber);
      ps.setString(2, schoolNumber);
      ps.setString(3, schoolYear);
      ps.setString(4, tempRecord[0]);
      rs = ps.executeQuery();
      while(rs.next()) {
        gradeRecord[7] = rs.getString("stlname");
        gradeRecord[8] = rs.getString("stfname");
        gradeRecord[9] = rs.getString("stmidname");
        gradeRecord[10] = rs.getString("stsuffix");
        gradeRecord[11] = rs.getString("stgrade");
        gradeRecord[12] = rs.getString("stgender");
        gradeRecord[13] = rs.getString("stethnic");
        gradeRecord[14] = rs.getString("stspec0");
        gradeRecord[15] = rs.getString("stspec1");
        gradeRecord[16] = rs.getString("stspec2");
        gradeRecord[17] = rs.getString("stbirthdate");
      }  // end while
      rs.close();
      rs = null;
      queryString = null;
    } // end try
    catch(SQLException e) {
      showErrorDialog("SQL Exception!", "" + e);
    } // end catch
    finally {
      closeStatement(ps);
      ps = null;
    } // end finally


    boolean isSix = false;
    boolean isNine = false;
    boolean isFour = false;
    //Process Grade Level and Marking Period for programs with different
    //schedules by year and school
    ga.setEnvironment(schoolYear, districtNumber, schoolNumber);
    // gradeRecord[11] is the student's grade level from the STU0001 query above, so that query
    // must run before this call. When the student is not found, the level is blank, and the
    // schedule type depends on what getScheduleType returns for a blank value.
    String schedType = ga.getScheduleType(gradeRecord[11]);
    // A null or blank schedule type falls back to "6". Any other unknown value leaves all three
    // flags false, so there is no period shift, no grgpny filter and no exam record.
    schedType = (schedType != null ? schedType.trim() : "6");
    if(schedType.equals("")) schedType = "6";
    if(schedType.equals("6")) {
      isSix = true;
    } //end if
    else if(schedType.equals("9")) {
      isNine = true;
    } //end else if
    else if(schedType.equals("4")) {
      isFour = true;
    } // end else if

    // The order of these two checks matters. Period 4 is moved to 5 before period 3 is moved to 4,
    // so a 3 is never pushed on to 5. If the checks were swapped, a 3 would become 4 and then 5.
    if(isNine) {
      //Shift marking periods 3 and 4 up by one
      if(gradeRecord[4].equals("4")) {
        gradeRecord[4] = "5";
        gradeRecord[31] = "5";
      } // end if
      if(gradeRecord[4].equals("3")) {
        gradeRecord[4] = "4";
        gradeRecord[31] = "4";
      } // end if
    } // end if


    //trim the gradeRecord strings for rest of processing
    for(int x = 0; x < 62; x++) {
      if(gradeRecord[x] != null) {
        gradeRecord[x] = gradeRecord[x].trim();
      } else {
        gradeRecord[x] = "";
      } // end else
    } // end for

    //build SQL statement and search for current grade record recnum
    //this record is not for a final exam (GradeRecordType = 'P')
    queryString = "SELECT recnum FROM GRADES WHERE  grdistrict = ? "
                + "AND grschool = ? AND grschyear = ? "
                + "AND grsidno = ? AND grcorlocal = ? "
                + "AND grrectype = ? "
                + "AND grrecperiod = ? ";
    // Only 4-period schedules narrow the lookup by grgpny: periods 1 and 2 match rows with grgpny
    // up to '2', periods 3 and 4 match rows from '3' up. This is a string comparison, so it holds
    // only while grgpny values stay single characters.
    if(isFour & (gradeRecord[31].equals("1") | gradeRecord[31].equals("2"))) {
      queryString = queryString + "AND grgpny <= '2'";
    } // end if
    if(isFour & (gradeRecord[31].equals("3") | gradeRecord[31].equals("4"))) {
      queryString = queryString + "AND grgpny >= '3'";
    } // end if
    try {
      System.out.println(queryString);
      ps = dLink.prepareStatement(queryString, false);
      setGradeKey(ps, gradeRecord);
      rs = ps.executeQuery();
      if(rs.next()) { //record exists, set for update
        gradeRecord[0] = rs.getString(1);
      } // end if

      rs.close();
      rs = null;
      queryString = null;
    } // end try
    catch(SQLException e) {
      showErrorDialog("SQL Exception!", e + "\n" + queryString);
    } // end catch
    finally {
      closeStatement(ps);
      ps = null;
    } // end finally
    // recnum "0" is the marker meaning no existing row was found. If the lookup fails with an
    // SQLException, the marker stays "0" and a new row is inserted.
    if(gradeRecord[0].equals("0")) { //no previous record add new one
        createRecord(gradeRecord);
    } // end if
    else { //update previous record
      updateRecord(gradeRecord);
    } // end else


    //if this grade record is for a final exam process it here
    boolean getExam = false;
    // The exam pass runs after the progress record is already written, and it reuses the same
    // gradeRecord array. Fields 3, 4, 27, 30 and sometimes 31 are overwritten here, so any new
    // code that needs the progress values must read them before this point.
    if(isSix) {
      if(gradeRecord[4].equals("3")) {
        //If record is for a Marking Period 3, create an exam record for period 1
        getExam = true;
        gradeRecord[4] = "1";
      } // end if
      if(gradeRecord[4].equals("6")) {
        //If record is for a Marking Period 6, create an exam record for period 2
        getExam = true;
        gradeRecord[4] = "2";
      } // end if
    } // end if
    // For a 9-type schedule the period was already shifted above, so the file's periods 3 and 4
    // arrive here as 4 and 5. Only stored periods 2 and 4 trigger an exam, giving exam period 1
    // with grgpny "3" and exam period 2 with grgpny "6".
    if(isNine) {
      if(gradeRecord[4].equals("2")) {
        //If record is for a Marking Period 2, create an exam record for period 1
        getExam = true;
        gradeRecord[4] = "1";
        gradeRecord[31] = "3";
      } // end if
      if(gradeRecord[4].equals("4")) {
        //If record is for a Marking Period 4, create an exam record for period 2
        getExam = true;
        gradeRecord[4] = "2";
        gradeRecord[31] = "6";
      } // end if
    } // end if
    // On a 4-type schedule every record also produces an exam record, with the marking period left
    // unchanged.
    if(isFour) {
      getExam = true;
    } // end if
    if(getExam) {
      gradeRecord[3] = "E";
      // The exam uses file fields 10 and 11 for its numeric grade and mark, where the progress
      // record used fields 8 and 9. tempRecord always has these slots because importFile fills
      // every one of its 20 slots, blank if the line was short.
      gradeRecord[27] = tempRecord[10];
      gradeRecord[30] = tempRecord[11].toUpperCase();

      //Check if the exam record allready exists
      queryString = "SELECT recnum FROM GRADES WHERE  grdistrict = ? "
                  + "AND grschool = ? AND grschyear = ? "
                  + "AND grsidno = ? AND grcorlocal = ? "
                  + "AND grrectype = ? "
                  + "AND grrecperiod = ? ";
      if(isFour & (gradeRecord[31].equals("1") | gradeRecord[31].equals("2"))) {
        queryString = queryString + "AND grgpny <= '2'";;
      } // end if
      if(isFour & (gradeRecord[31].equals("3") | gradeRecord[31].equals("4"))) {
        queryString = queryString + "AND grgpny >= '3'";;
      } // end if
      // The recnum found by the progress lookup is reset here, so the exam record is matched only
      // by its own key. Without the reset, the exam data would be written over the progress row.
      gradeRecord[0] = "0";
      try {
        System.out.println(queryString);
        ps = dLink.prepareStatement(queryString, false);
        setGradeKey(ps, gradeRecord);
        rs = ps.executeQuery();
        if(rs.next()) { //exam record extists, set for update
          gradeRecord[0] = rs.getString(1);
        } // end if

        rs.close();
        rs = null;
        queryString = null;
      } // end try
      catch(SQLException e) {
        showErrorDialog("SQL Exception!", e + "\n" + queryString);
      } // end catch
      finally {
        closeStatement(ps);
        ps = null;
      } // end finally
      if(gradeRecord[0].equals("0")) { //exam record does not exist add it
        createRecord(gradeRecord);
      } // end if
      else {
        updateRecord(gradeRecord);
      } // end else
    } // end if
  } // end processRecord method

  /**
   * No row is written when the numeric grade is blank or is not a number, so a mark without a
   * numeric grade is dropped without any message. A numeric grade is rounded to the nearest whole
   * number: for example, 89.5 is stored as "90" and 89.4 as "89".
   */
  public void createRecord(String[] gradeRecord) {
    if(gradeRecord[27].equals(""))  //Grade Numeric Grade is blank return
      return;

    try {
      //check that gradeRecord[27] is a valid number
      float num = Float.parseFloat(gradeRecord[27]);
      //Round the Grade
      gradeRecord[27] = "" + Math.round(num);
    } //end try
    catch(NumberFormatException nfe) {
      //If check fails the return
      return;
    } // end catch
    PreparedStatement cs1 = null;
    try {
      cs1 = dLink.prepareStatement(
            "INSERT INTO GRADES "
          + "(grdistrict,grschool,grrectype,grrecperiod,grrecdate,grsidno,grlname,grfname,grmidname,grsuffix,grgrade,"
          + "grgender,grethnic,grspec0,grspec1,grspec2,grbirthdate,grperiod,grroom,grteacher,grempid,grcorlocal,grschyear,"
          + "grtotgp,grmark,grgpny,grcomm1,grcomm2,grcomm3,grcomm4,grcomm5,grwho,grsection) "
          + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",false);
      cs1.setString(1, StringUtil.truncate(gradeRecord[1], 6));
      cs1.setString(2, StringUtil.truncate(gradeRecord[2], 6));
      cs1.setString(3, StringUtil.truncate(gradeRecord[3], 1));
      cs1.setString(4, StringUtil.truncate(gradeRecord[4], 1));
      cs1.setString(5, gradeRecord[5]);
      cs1.setString(6, StringUtil.truncate(gradeRecord[6], 9));
      cs1.setString(7, StringUtil.truncate(gradeRecord[7], 25));
      cs1.setString(8, StringUtil.truncate(gradeRecord[8], 25));
      cs1.setString(9, StringUtil.truncate(gradeRecord[9], 25));
      cs1.setString(10, StringUtil.truncate(gradeRecord[10], 5));
      cs1.setString(11, StringUtil.truncate(gradeRecord[11], 2));
      cs1.setString(12, StringUtil.truncate(gradeRecord[12], 2));
      cs1.setString(13, StringUtil.truncate(gradeRecord[13], 2));
      cs1.setString(14, StringUtil.truncate(gradeRecord[14], 3));
      cs1.setString(15, StringUtil.truncate(gradeRecord[15], 3));
      cs1.setString(16, StringUtil.truncate(gradeRecord[16], 3));
      cs1.setString(17, gradeRecord[17]);
      cs1.setString(18, StringUtil.truncate(gradeRecord[18], 2));
      cs1.setString(19, StringUtil.truncate(gradeRecord[19], 3));
      cs1.setString(20, StringUtil.truncate(gradeRecord[20], 25));
      cs1.setString(21, StringUtil.truncate(gradeRecord[21], 9));
      cs1.setString(22, StringUtil.truncate(gradeRecord[22], 16));
      cs1.setString(23, StringUtil.truncate(gradeRecord[26], 4));
      cs1.setString(24, gradeRecord[27]);
      cs1.setString(25, StringUtil.truncate(gradeRecord[30], 2));
      cs1.setString(26, StringUtil.truncate(gradeRecord[31], 2));
      cs1.setString(27, StringUtil.truncate(gradeRecord[33], 2));
      cs1.setString(28, StringUtil.truncate(gradeRecord[34], 2));
      cs1.setString(29, StringUtil.truncate(gradeRecord[35], 2));
      cs1.setString(30, StringUtil.truncate(gradeRecord[36], 2));
      cs1.setString(31, StringUtil.truncate(gradeRecord[37], 2));
      cs1.setString(32, StringUtil.truncate(gradeRecord[38], 25));
      cs1.setString(33, StringUtil.truncate(gradeRecord[62], 12));
      System.out.println(cs1.toString());
      cs1.executeUpdate();
    } // end try
    catch(SQLException e) {
      showErrorDialog("SQL Exception!", "" + e);
    } // end catch
    finally {
      if(cs1 != null) {
        try {
          cs1.close();
          cs1 = null;
        } // end try
        catch(Exception ex) {
          ;
        } // end catch
      } // end if
    } // end finally
  } // end createRecord method

  /**
   * This uses the same skip and rounding rules as createRecord, and its binds 1 to 33 must stay in
   * step with createRecord. The only extra bind is recnum, in position 34.
   */
  public void updateRecord(String[] gradeRecord) {
    if(gradeRecord[27].equals(""))  //Grade Numeric Grade is blank return
      return;

    try {
      //check that gradeRecord[27] is a valid number
      float num = Float.parseFloat(gradeRecord[27]);
      //Round the Grade
      gradeRecord[27] = "" + Math.round(num);
    } //end try
    catch(NumberFormatException nfe) {
      //If check fails the return
      return;
    } // end catch
    PreparedStatement cs1 = null;
    try {
      cs1 = dLink.prepareStatement(
            "UPDATE GRADES SET grdistrict = ?, grschool = ?, grrectype = ?, grrecperiod = ?, grrecdate = ?, "
          + "grsidno = ?, grlname = ?, grfname = ?, grmidname = ?, grsuffix = ?, grgrade = ?, grgender = ?, "
          + "grethnic = ?, grspec0 = ?, grspec1 = ?, grspec2 = ?, grbirthdate = ?, grperiod = ?, grroom = ?, "
          + "grteacher = ?, grempid = ?, grcorlocal = ?, grschyear = ?, grtotgp = ?, grmark = ?, grgpny = ?, "
          + "grcomm1 = ?, grcomm2 = ?, grcomm3 = ?, grcomm4 = ?, grcomm5 = ?, grwho = ?, grsection = ? "
          + "WHERE recnum = ?",false);
      cs1.setString(1, StringUtil.truncate(gradeRecord[1], 6));
      cs1.setString(2, StringUtil.truncate(gradeRecord[2], 6));
      cs1.setString(3, StringUtil.truncate(gradeRecord[3], 1));
      cs1.setString(4, StringUtil.truncate(gradeRecord[4], 1));
      cs1.setString(5, gradeRecord[5]);
      cs1.setString(6, StringUtil.truncate(gradeRecord[6], 9));
      cs1.setString(7, StringUtil.truncate(gradeRecord[7], 25));
      cs1.setString(8, StringUtil.truncate(gradeRecord[8], 25));
      cs1.setString(9, StringUtil.truncate(gradeRecord[9], 25));
      cs1.setString(10, StringUtil.truncate(gradeRecord[10], 5));
      cs1.setString(11, StringUtil.truncate(gradeRecord[11], 2));
      cs1.setString(12, StringUtil.truncate(gradeRecord[12], 2));
      cs1.setString(13, StringUtil.truncate(gradeRecord[13], 2));
      cs1.setString(14, StringUtil.truncate(gradeRecord[14], 3));
      cs1.setString(15, StringUtil.truncate(gradeRecord[15], 3));
      cs1.setString(16, StringUtil.truncate(gradeRecord[16], 3));
      cs1.setString(17, gradeRecord[17]);
      cs1.setString(18, StringUtil.truncate(gradeRecord[18], 2));
      cs1.setString(19, StringUtil.truncate(gradeRecord[19], 3));
      cs1.setString(20, StringUtil.truncate(gradeRecord[20], 25));
      cs1.setString(21, StringUtil.truncate(gradeRecord[21], 9));
      cs1.setString(22, StringUtil.truncate(gradeRecord[22], 16));
      cs1.setString(23, StringUtil.truncate(gradeRecord[26], 4));
      cs1.setString(24, gradeRecord[27]);
      cs1.setString(25, StringUtil.truncate(gradeRecord[30], 2));
      cs1.setString(26, StringUtil.truncate(gradeRecord[31], 2));
      cs1.setString(27, StringUtil.truncate(gradeRecord[33], 2));
      cs1.setString(28, StringUtil.truncate(gradeRecord[34], 2));
      cs1.setString(29, StringUtil.truncate(gradeRecord[35], 2));
      cs1.setString(30, StringUtil.truncate(gradeRecord[36], 2));
      cs1.setString(31, StringUtil.truncate(gradeRecord[37], 2));
      cs1.setString(32, StringUtil.truncate(gradeRecord[38], 25));
      cs1.setString(33, StringUtil.truncate(gradeRecord[62], 12));
      cs1.setString(34, gradeRecord[0]);
      System.out.println(cs1.toString());
      cs1.executeUpdate();
    } // end try
    catch(SQLException e) {
      showErrorDialog("SQL Exception!", "" + e);
    } // end catch
    finally {
      if(cs1 != null) {
        try {
          cs1.close();
          cs1 = null;
        } // end try
        catch(Exception ex) {
          ;
        } // end catch
      } // end if
    } // end finally
  } // end updateRecord method

  
   private JComboBox getYears() {
    JComboBox tempBox = new JComboBox();
    int yearIndex;
    String stunyear;
    String stuyear;

    //Build school years from twelve years back to two years ahead,
    //then list them newest first
    GetCurrYear getCurrYear = new GetCurrYear();
    schoolYear = getCurrYear.getDate();
    // The first two digits of the current school year are taken as a two-digit year. The list runs
    // from twelve years earlier to two years later, wrapping at 100: for example, "0910" gives
    // "9798" up to "1112".
    int lastyr = Integer.parseInt(schoolYear.substring(0,2));
    // Adding 100 before subtracting 12 keeps the value from going negative. For example, 05
    // becomes 105, then 93.
    if(lastyr < 12) {
      lastyr+=100;
    }
    lastyr -= 12;
    for (yearIndex = 0; yearIndex < 15; yearIndex++)
    {
      if (lastyr >= 100) lastyr -= 100;
      stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length();
      for (int pad = yearLen; pad < 2; pad++) {
        stuyear = "0" + stuyear;
      }  // end for
      int nextyr = lastyr + 1;
      if (nextyr >= 100)
        nextyr -= 100;
      stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for (int pad = yearLen; pad < 2; pad++) {
        stunyear = "0" + stunyear;
      }  // end for
      stuyear = stuyear + stunyear;
      tempBox.addItem(stuyear);
      lastyr++;
    } // end for
    JComboBox tempBox2 = new JComboBox();
    int num = tempBox.getItemCount() - 1;
    // The loop stops at j > 0, so index 0, the oldest year, is never copied. The reversed list
    // therefore has 14 entries, newest first.
    for (int j = num; j > 0; j--) {
      tempBox.setSelectedIndex(j);
      tempBox2.addItem(tempBox.getSelectedItem());
    } // end for
    // The default selection works only if the current year string matches one of the four-digit
    // items exactly.
    tempBox2.setSelectedItem(schoolYear);
    return tempBox2;
  } // end getYears method

   public JComboBox getDistricts() {
    JComboBox tempBox = new JComboBox();
    ResultSet rs;
    String select = "SELECT DISTINCT spdistrict FROM sponsor "
                  + "WHERE spdistrict IS NOT NULL and spyear = '" + schoolYear + "' "
                  + "ORDER BY spdistrict";
    System.out.println(select);
    try {
      // The district list depends on schoolYear, which getYears sets, so getYears must run first,
      // as createJPanel does.
      rs = dLink.executeQuery(select, false);
      // With no rows, the combo box stays empty, and importFile then asks for a selection
      // instead of importing.
      if(!rs.first()) return tempBox;
      do {
        tempBox.addItem(rs.getString("spdistrict"));
      } while (rs.next());
    } //end try
    catch(SQLException sqle){
      showErrorDialog("SQL Exception!", "" + sqle);
    } //end catch
    return tempBox;
  } //end getDistricts method

  public JComboBox getSchools() {
    JComboBox tempBox = new JComboBox();
    ResultSet rs;
    String select = "SELECT DISTINCT spschool FROM sponsor "
                  + "WHERE spschool IS NOT NULL and spyear = '" + schoolYear + "' "
                  + "ORDER BY spschool";
    System.out.println(select);
    try {
      rs = dLink.executeQuery(select, false);
      if(!rs.first()) return tempBox;
      do {
        String tstr = rs.getString("spschool") != null ? rs.getString("spschool") : "";
        tempBox.addItem(tstr);
      } while (rs.next());
    } // end try
    catch(SQLException sqle){
      showErrorDialog("SQL Exception!", "" + sqle);
    } //end catch
    return tempBox;
  } // end getSchools method

  public String getCurrentDate() {
    // Each call moves the stored calendar forward three seconds. Only the date appears in the
    // MM/dd/yyyy output, so the date rolls over only after many records or near midnight.
    realDate.add(Calendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    return currdate;
  } // end getCurrentDate method

  private void showErrorDialog(String title, String message) {
    JOptionPane.showMessageDialog(this,
                                  message,
                                  title,
                                  JOptionPane.ERROR_MESSAGE);
  } // end showErrorDialog method

  //Bind the grade record key fields used to look up an existing GRADES record
  private void setGradeKey(PreparedStatement ps, String[] gradeRecord) throws SQLException {
    ps.setString(1, gradeRecord[1]);
    ps.setString(2, gradeRecord[2]);
    ps.setString(3, gradeRecord[26]);
    ps.setString(4, gradeRecord[6]);
    ps.setString(5, gradeRecord[22]);
    ps.setString(6, gradeRecord[3]);
    ps.setString(7, gradeRecord[4]);
  } // end setGradeKey method

  private void closeStatement(PreparedStatement ps) {
    if(ps != null) {
      try {
        ps.close();
      } // end try
      catch(Exception ex) {
        ;
      } // end catch
    } // end if
  } // end closeStatement method

  void closeButton_actionPerformed(ActionEvent e) {
    cleanup();
    this.dispose();
  } // end closeButton_actionPerformed method

  /**
   * This clears references so the dialog can be collected after dispose. Calling anything that
   * uses these fields afterwards will fail.
   */
  protected void cleanup() {
    chooser = null;
    mainPanel = null;
    panel = null;
    label = null;
    labelName = null;
    gridLayout = null;
    tk = null;
    yellow = null;
    green = null;
    processButton = null;
    closeButton = null;
  } // end cleanup method

  boolean has_programs = false;
  boolean has_grades = false;
  String check = new String("");


} // end grGQ2JPAMS class
