package pams.sched;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JWindow;
import javax.swing.border.BevelBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;

public class scAutoSched extends JFrame{

  private boolean watch = false;
  private Statement stmt = null;
  private Color lightBlueColor = new Color(204,255,255);
  public Color panelbg = new Color(102, 153, 153);
  private Color yellowColor = new Color(250, 251, 206);

  private int pass = 0;
  private int semesterCount = 2;
  private Vector overloadedSidno = new Vector(1,1);
  private Vector overloadedStu = new Vector(1,1);
  private Vector overloadedCourse = new Vector(1,1);


  private String half = "";
  String pds = "";

  private PAMSLabel messageL = new PAMSLabel("STARTING AUTO SCHEDULING PROCESS", "This label displays events during auto scheduling", true, false);

  private String AutoSchool = "";
  private String AutoYear = "";
  private String AutoDistrict = "";

  /**
   * Moves each listed student's period-matching rows to posSection. If the student has no class in
   * the resource period at all, a new row is inserted from the section's resource record. The
   * return value is curover minus one for each row changed or added, so it can go below zero.
   */
  private int solveOverFill(Vector sidnosV, String posSection, int curover, int gp){
    String period = getValueB("reperiod");
    int maxSidno = sidnosV.size();
    String sidno = "";
    String SelectS = "";
    int subCurOver = curover;
    for(int i = 0; i < maxSidno; i++){
      sidno = sidnosV.elementAt(i).toString().trim();
      // Reads only this student's rows for the given grading period and school year.
      SelectS = "SELECT sccor, scclsprd FROM schedprd  WHERE scsidno = '" + sqlText(sidno) + "' and scgrdprd = '" + gp + "' and scyear = '" + sqlText(AutoYear) + "'";
      Query3B(SelectS);
      Vector pdCollection = new Vector(1,1);
      try{
        CentralQuery3.first();
        String pd = "";
        String cor = "";
        do{
          cor = getValueC("scccor");
          pd = getValueC("scclsprd");
          if(cor.equals(cor) && period.equals(pd)){
            String UpdateS = "UPDATE schedprd SET scsec = '" + sqlText(posSection) + "' WHERE scsidno = '" + sqlText(sidno) + "' and sccor = '" + sqlText(cor) + "'";
            Execute(UpdateS);
            subCurOver--;
          }
          pdCollection.addElement(pd);
        }while(CentralQuery3.next());
        // A student already holding a class in the target period is not given a second one there.
        if(!gathered(pdCollection, period)){
          SelectS = "SELECT * FROM resource WHERE resection = '" + sqlText(posSection) + "'";
          Query4B(SelectS);
          try{
            CentralQuery4.first();
            // scchar8 tags these rows "AUTSFIX" to set them apart from rows tagged "AUTOS" by the
            // normal scheduling passes.
            String InsertS = "INSERT INTO schedprd (scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname, scchar8, scfloat9,scscheddate) VALUES ('" + gp + "', '" + sqlText(period) + "', '" + sqlText(getValueD("reroom")) + "', '" + sqlText(posSection) + "', '" + sqlText(getValueD("recourse")) + "', '" + sqlText(getValueD("reteacher")) + "', '" + sqlText(getValueD("regrade")) + "', '" + sqlText(AutoYear) + "', '" + sqlText(AutoSchool) + "', '" + sqlText(AutoDistrict) + "', '" + sqlText(sidno) + "', '" + sqlText(getValueD("sclname")) + "', '" + sqlText(getValueD("scfsname")) + "', '" + sqlText(getValueD("scmidname")) + "', 'AUTSFIX', '10.18',current_date)";
            Execute(InsertS);
            System.out.println(InsertS);
            subCurOver--;
          }
          catch(SQLException sqle){}
          catch(NullPointerException npe){}
          catch(Exception exc){}
        }
      }
      catch(SQLException sqle){}
      catch(NullPointerException npe){}
      catch(Exception exc){}
    }
    return subCurOver;
  }

  private ResultSet CentralQuery2 = null;
  private ResultSet CentralQuery3 = null; //Used to Search for an overloaded students Schedule
  private ResultSet CentralQuery4 = null;

  private ResultSet CentralQuery6 = null;
  private ResultSet schedRS = null;

  private Vector insertedV2 = new Vector(1,1);
  private Vector schedulerV = new Vector(1,1);
  private Vector schedSidnoV = new Vector(1,1);

  /**
   * Places one student into a course section for one grading and class period, writing schedprd
   * rows and logging each insert.
   */
  private void schedStu(int pass, String course, String section, String teacher, String room,
                        int gp, String cp, String dow, String sidno){
    if(course.length() < 1){
      return;
    }
    boolean insert = true;
    String updateS = "";
    // cp must parse as an integer or this throws NumberFormatException. Class period 1 of grading
    // period 1 sets the student's homeroom teacher.
    if(Integer.parseInt(cp) == 1 && gp == 1){
      updateS = "UPDATE stu0001 SET sthomeroom = '" + sqlText(teacher) + "' WHERE stsidno = '" + sqlText(sidno) + "' and stschool = '" + sqlText(AutoSchool) + "' and stdistrict = '" + sqlText(AutoDistrict) + "' and styear = '" + sqlText(AutoYear) + "'";
      Execute(updateS);
    }
    String SelectS = "SELECT stlname, stfname, stmidname, stgender, stgrade FROM stu0001  WHERE stsidno = '" + sqlText(sidno) + "' and stschool = '" + sqlText(AutoSchool) + "' and stdistrict = '" + sqlText(AutoDistrict) + "' and styear = '" + sqlText(AutoYear) + "'";
    schedulingQuery(SelectS);
    try{
      schedRS.first();
    } catch(SQLException sqle){}
    String first = getScheds("stfname");
    String last = getScheds("stlname");
    String mid = getScheds("stmidname");
    String gender = getScheds("stgender");
    String grade = getScheds("stgrade");
    messageL.setText("Scheduling " + last + ", " + first + mid + "  " + sidno + " in " + course + " " + section);
    // For example, gp 1, course ENG9 and student 123 give "1:ENG9:123"; the second key adds class
    // period and day, as in "1:3:123:M:ENG9".
    String insertWatch = gp + ":" + course + ":" + sidno;
    String insertWatch2 = gp + ":" + cp + ":" + sidno + ":" + dow + ":" + course;
    boolean inSequence = false;
    String seqCourse = "";
    SelectS = "SELECT coperiods, cosemesters, cocredit FROM courses  WHERE costd IS NOT NULL and cocorlocal = '" + sqlText(course) + "' and coschool = '" + sqlText(AutoSchool) + "' and codistrict = '" + sqlText(AutoDistrict) + "'";
    Query6(SelectS);
    boolean doubler = false;
    // A course with no periods value, a value of "1" or a value that is not a number counts as one
    // period.
    int percount = 1;
    try{
      CentralQuery6.last();
      if(CentralQuery6.getRow() > 0){
        CentralQuery6.first();
        String pds = getValueF("coperiods");
        if(!pds.equals("1")){
          try{
            percount = Integer.parseInt(pds);
          }
          catch(NumberFormatException nfe){}
        }
        // Courses with more than one semester, or credits starting with "1", are treated as
        // spanning paired grading periods.
        if(Integer.parseInt(getValueF("cosemesters")) > 1){
          doubler = true;
        }
        else if(getValueF("cocredit").startsWith("1")){
          doubler = true;
        }
      }
    }
    catch(SQLException sqle){}
    SelectS = "SELECT schalfyear FROM schedprd WHERE sccor = '" + sqlText(course) + "' and schalfyear IS NOT NULL and scsidno = '" + sqlText(sidno) + "' and scyear = '" + sqlText(AutoYear) + "'";
    schedulingQuery(SelectS);
    // An earlier half-year value for this student and course is carried into every new row. It
    // stays empty when no row exists.
    String half = "";
    try{
      schedRS.first();
      half = getScheds("schalfyear");
    }
    catch(SQLException sqle){}
    int insertpass = pass + 1;
    String deleteS = "";
    // The first time a student and course pair is seen in this run, that student's earlier rows
    // for the course are queued for deletion. Later sections of the same course are then added
    // beside it rather than replacing it.
    if(!gathered(schedulerV, sidno + ":" + course)){
      schedulerV.addElement(sidno + ":" + course);
      deleteS = "DELETE FROM schedprd WHERE sccor = '" + sqlText(course) + "' and scyear = '" + sqlText(AutoYear) + "' and scsidno = '" + sqlText(sidno) + "' and scschool = '" + sqlText(AutoSchool) + "'";
    }
    // The scfloat9 value is the next pass number followed by ".15", so pass 0 writes "1.15"; this
    // marks which pass placed the row.
    updateS = "INSERT INTO schedprd (scgrdprd, scclsprd, scsec, schalfyear, sccor, scgrade, scdow, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname, sctea, scclsrm, scfloat9,scscheddate) VALUES ('" + gp + "', '" + sqlText(cp) + "', '" + sqlText(section) + "', '" + sqlText(half) + "', '" + sqlText(course) + "', '" + sqlText(grade) + "', '" + sqlText(dow) + "', '" + sqlText(AutoYear) + "', '" + sqlText(AutoSchool) + "', '" + sqlText(AutoDistrict) + "', '" + sqlText(sidno) + "', '" + sqlText(last) + "', '" + sqlText(first) + "', '" + sqlText(mid) + "', '" + sqlText(teacher) + "', '" + sqlText(room) + "', '" + insertpass + ".15',current_date)";
    // A row is written only if neither key has been used in this run. One key covers grading
    // period, course and student, the other adds class period and day, so the same course cannot
    // land twice in one grading period.
    if(!gathered(insertedV, insertWatch) && !gathered(insertedV2, insertWatch2)){
      insertedV.addElement(insertWatch);
      insertedV2.addElement(insertWatch2);
      // The delete runs only together with the insert, so a skipped duplicate never removes the
      // student's existing rows.
      if(deleteS.length() > 1){
        Execute(deleteS);
      }
      ExecuteSched(updateS, course + " " + section + ", GP: " + gp + ", CP: " + cp + " On: " + dow);
    }
    inSequence = false;
    doubler = false;
    // Grading periods beyond semesterCount always take this branch and return here.
    if((!inSequence && !doubler) || gp >= semesterCount + 1){
      String executeS = "INSERT INTO schedprd (scgrdprd, scclsprd, scsec, schalfyear, sccor, scgrade, scdow, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname, sctea, scclsrm, scchar8, scfloat9,scscheddate) VALUES ('" + gp + "', '" + sqlText(cp) + "', '" + sqlText(section) + "', '" + sqlText(half) + "', '" + sqlText(course) + "', '" + sqlText(grade) + "', '" + sqlText(dow) + "', '" + sqlText(AutoYear) + "', '" + sqlText(AutoSchool) + "', '" + sqlText(AutoDistrict) + "', '" + sqlText(sidno) + "', '" + sqlText(last) + "', '" + sqlText(first) + "', '" + sqlText(mid) + "', '" + sqlText(teacher) + "', '" + sqlText(room) + "', 'AUTOS', '" + insertpass + ".15',current_date)";
      if(!gathered(insertedV, insertWatch) && !gathered(insertedV2, insertWatch2)){
        insertedV.addElement(insertWatch);
        insertedV2.addElement(insertWatch2);
        ExecuteSched(executeS, course + " " + section + ", GP: " + gp + ", CP: " + cp + " On: " + dow);
      }
      return;
    }
    if((inSequence || doubler) && gp < semesterCount + 1){
      if(gp == 1 || gp == 3){
       gp += 1;
     }
     if(gp == 2 || gp == 4){
       gp -= 1;
     }
     // When the course already has a half-year value, rows are written only for the grading period
     // that matches it.
     if(half.length() > 0){
       if(!half.equals(new Integer(gp).toString().trim())){
         return;
       }
     }
     updateS = "";
     if(inSequence){
       SelectS = "SELECT scsidno FROM schedprd WHERE scsidno = '" + sqlText(sidno) + "' and scyear = '" + sqlText(AutoYear) + "' and sccor = '" + sqlText(seqCourse) + "'";
       schedulingQuery(SelectS);
       try{
         schedRS.last();
         // A sequenced course is only moved when the student already has more than one row for it.
         if(schedRS.getRow() <= 1){
           return;
         }
         updateS = "DELETE FROM schedprd WHERE scsidno = '" + sqlText(sidno) + "' and scyear = '" + sqlText(AutoYear) + "' and sccor = '" + sqlText(seqCourse) + "'";
       }
       catch(SQLException sqle){}
       course = seqCourse;
     }
     updateS = "INSERT INTO schedprd (scgrdprd, scclsprd, scsec, schalfyear, sccor, scgrade, scdow, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname, sctea, scclsrm, scchar8, scfloat9,scscheddate) VALUES ('" + gp + "', '" + sqlText(cp) + "', '" + sqlText(section) + "', '" + sqlText(half) + "', '" + sqlText(course) + "', '" + sqlText(grade) + "', '" + sqlText(dow) + "', '" + sqlText(AutoYear) + "', '" + sqlText(AutoSchool) + "', '" + sqlText(AutoDistrict) + "', '" + sqlText(sidno) + "', '" + sqlText(last) + "', '" + sqlText(first) + "', '" + sqlText(mid) + "', '" + sqlText(teacher) + "', '" + sqlText(room) + "', 'AUTOS', '" + insertpass + ".15',current_date) ";
     insertWatch = gp + ":" + course + ":" + sidno;
     insertWatch2 = gp + ":" + cp + ":" + sidno + ":" + dow + ":" + course;
     if(!gathered(insertedV, insertWatch) && !gathered(insertedV2, insertWatch2)){
       insertedV.addElement(insertWatch);
       insertedV2.addElement(insertWatch2);
       if(updateS.length() > 1){
         Execute(updateS);
       }
       ExecuteSched(updateS, course + " " + section + ", GP: " + gp + ", CP: " + cp + " On: " + dow);
     }
    }
  }

  /**
   * Like schedStu, but writes the row directly with no duplicate-key checks. Its scfloat9 uses the
   * pass as given rather than the pass plus one.
   */
  private void finalSchedStu(int pass, String course, String section, String teacher, String room,
                        int gp, String cp, String dow, String sidno){
    if(course.length() < 1){
      return;
    }
    boolean insert = true;
    String updateS = "";
    if(Integer.parseInt(cp) == 1 && gp == 1){
      updateS = "UPDATE stu0001 SET sthomeroom = '" + sqlText(teacher) + "' WHERE stsidno = '" + sqlText(sidno) + "' and stschool = '" + sqlText(AutoSchool) + "' and stdistrict = '" + sqlText(AutoDistrict) + "' and styear = '" + sqlText(AutoYear) + "'";
      Execute(updateS);
    }
    String SelectS = "SELECT stlname, stfname, stmidname, stgender, stgrade FROM stu0001  WHERE stsidno = '" + sqlText(sidno) + "' and stschool = '" + sqlText(AutoSchool) + "' and stdistrict = '" + sqlText(AutoDistrict) + "' and styear = '" + sqlText(AutoYear) + "'";
    schedulingQuery(SelectS);
    try{
      schedRS.first();
    } catch(SQLException sqle){}
    String first = getScheds("stfname");
    String last = getScheds("stlname");
    String mid = getScheds("stmidname");
    String gender = getScheds("stgender");
    String grade = getScheds("stgrade");
    messageL.setText("Scheduling " + last + ", " + first + mid + "  " + sidno + " in " + course + " " + section);
    String deleteS = "";
    if(!gathered(schedulerV, sidno + ":" + course)){
      schedulerV.addElement(sidno + ":" + course);
      deleteS = "DELETE FROM schedprd WHERE sccor = '" + sqlText(course) + "' and scyear = '" + sqlText(AutoYear) + "' and scsidno = '" + sqlText(sidno) + "' and scschool = '" + sqlText(AutoSchool) + "'";
    }
    // The half-year value comes from the class field, not from a lookup for this student.
    updateS = "INSERT INTO schedprd (scgrdprd, scclsprd, scsec, schalfyear, sccor, scgrade, scdow, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname, sctea, scclsrm, scfloat9,scscheddate) VALUES ('" + gp + "', '" + sqlText(cp) + "', '" + sqlText(section) + "', '" + sqlText(half) + "', '" + sqlText(course) + "', '" + sqlText(grade) + "', '" + sqlText(dow) + "', '" + sqlText(AutoYear) + "', '" + sqlText(AutoSchool) + "', '" + sqlText(AutoDistrict) + "', '" + sqlText(sidno) + "', '" + sqlText(last) + "', '" + sqlText(first) + "', '" + sqlText(mid) + "', '" + sqlText(teacher) + "', '" + sqlText(room) + "', '" + pass + ".15',current_date)";
    if(deleteS.length() > 1){
      Execute(deleteS);
    }
    ExecuteSched(updateS, course + " " + section + ", GP: " + gp + ", CP: " + cp + " On: " + dow);
  }

  Vector insertedV = new Vector(1,1);

  /**
   * A statement that changes no rows is recorded in the files table so the failed placement can be
   * reviewed. SQL errors are swallowed.
   */
  private void ExecuteSched(String Exe, String courseS){
    try{
      int rowCount = stmt.executeUpdate(Exe);
      if(rowCount == 0){
        String InsertS = "INSERT INTO files (filuser, filetext, filecomments, filecreate, filechanged)  VALUES ('AutoSched','Problem Encountered: Course Not Scheduled" + sqlText(Exe) + "', 'SCHEDULING ERRORS WHILE INSERTING', '" + getLDate() + "', '" + getLDate() + "')";
        Exec(InsertS);
      }
    }
    catch(SQLException sqle){}
  }

  private void Exec(String Exe){
    try{
      stmt.executeUpdate(Exe);
    }
    catch(SQLException sqle){}
  }

  // Writes a value as the body of a quoted SQL string literal
  private static String sqlText(String value){
    if(value == null){
      return null;
    }
    return value.replace("'", "''");
  }

  /**
   * Returns "" when the column is null or the current result set cannot be read, so a student with
   * no record gets blank names.
   */
  private String getScheds(String Field){
    String temp = "";
    try{
      try{
        temp = schedRS.getString(Field).trim();
      }
      catch(NullPointerException npe){ }
    }
    catch(SQLException sqle){ }
    return temp;
  }

  private Vector avoidV = new Vector(1,1);


  private JEditorPane aPane = new JEditorPane();
  private JWindow descWindow = new JWindow(this);

  private void showDescWindow(){
    Container tempCon = descWindow.getContentPane();
    tempCon.setBackground(panelbg);

    aPane.setBackground(panelbg);
    aPane.setBorder(new BevelBorder(BevelBorder.LOWERED));
    aPane.setFont(new Font("Times", Font.PLAIN, 14));
    aPane.setForeground(yellowColor);

    showMessage("AUTO SCHEDULING INSTRUCTIONS", 1, getMessageType(yellowColor, 16, true, false, true, true));
    showMessage("1 - Loads Student Requests", 2, getMessageType(yellowColor, 14, true, false, false, false));
    showMessage("2 - Loads Current Master Schedule (if any)", 2, getMessageType(yellowColor, 14, true, false, false, false));
    showMessage("3 - Finds a Schedule Matching Each Students Requests using the current Master Schedule", 1, getMessageType(yellowColor, 14, true, false, false, false));
    showMessage("      From Highest to Lowest Selected Grade, Z students to A students", 2, getMessageType(lightBlueColor, 12, true, false, false, false));
    showMessage("4 - During this Process Feel Free to look at any conflicts or statistics that arise.", 2, getMessageType(yellowColor, 14, true, false, false, false));
    showMessage("5 - You may pause this process and continue it at any time.", 2, getMessageType(yellowColor, 14, true, false, false, false));
    showMessage("6 - You may look at any student schedules that have been processed at any time.", 2, getMessageType(yellowColor, 14, true, false, false, false));
    showMessage("7 - By looking at the Conflicts and the Statistics For each Pass, as well as individual student schedules...", 1, getMessageType(yellowColor, 14, true, false, false, false));
    showMessage("       you can schedule students by the recommended Master Schedule or by any other Master Schedule.", 1, getMessageType(lightBlueColor, 14, true, false, false, false));
    showMessage("       This final scheduling process begins by clicking on the Pass Description Slot in the Master Schedule..", 1, getMessageType(Color.green, 14, true, false, false, false));

    tempCon.setLayout(new GridLayout(1,1));
    tempCon.add(aPane);

    descWindow.setBounds(5, 90, 790,300);
    descWindow.show();
  }

  /**
   * Builds the text style used for each line of the instructions pane. Text is left-aligned unless
   * center is set.
   */
  private AttributeSet getMessageType(Color foreground, int FontSize, boolean bold, boolean italic, boolean underline, boolean center){
    SimpleAttributeSet attrs = new SimpleAttributeSet();
    StyleConstants.setFontSize(attrs, FontSize);
    StyleConstants.setForeground(attrs, foreground);
    if(bold){
      StyleConstants.setBold(attrs, true);
    }
    if(italic){
      StyleConstants.setItalic(attrs, true);
    }
    if(underline){
      StyleConstants.setUnderline(attrs, true);
    }
    if(center){
      StyleConstants.setAlignment(attrs, StyleConstants.ALIGN_CENTER);
    }
    else{
      StyleConstants.setAlignment(attrs, StyleConstants.ALIGN_LEFT);
    }
    return attrs;
  }

  /**
   * Appends the message plus the given number of newlines at the end of the pane's document, in
   * the given style.
   */
  protected void showMessage(String message, int returns, AttributeSet attrs) {
    Document doc = aPane.getDocument();
    for(int i = 0; i < returns; i++){
      message += "\n";
    }
    try {
      doc.insertString(doc.getLength(), message, attrs);
    } catch (BadLocationException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Restores the three overload lists from txt/passSCAuto<pass>.txt, one Vector's toString() text
   * per line. Nothing is restored while watch is set or when the file cannot be read.
   */
  public void recoverPass(){
    String FileName = "txt/passSCAuto" + pass + ".txt";
    String formattedText = "";
    try{
      if(watch){
        return;
      }
      FileReader inFile = new FileReader(new File(FileName));
      LineNumberReader inStream = new LineNumberReader(inFile);
      overloadedSidno = createVector(inStream.readLine());
      overloadedStu = createVector(inStream.readLine());
      overloadedCourse = createVector(inStream.readLine());
      inStream.close();
      inFile.close();
    }
    catch(Exception ioe){}
  }

  // Rebuilds a Vector from its bracketed toString() text, nesting on inner brackets
  public Vector createVector(String line){
    Vector retV = new Vector(1,1);
    line = line.trim();
    if(line.length() < 2){
      return retV;
    }
    // Strips the outer brackets. The search for an inner bracket starts at index 1, so a bracket
    // at the very start is not treated as nested.
    line = line.substring(1, line.length() - 1);
    if(line.length() < 1){
      return retV;
    }
    Vector tempV = null;
    int indexBracket = line.indexOf('[', 1);
    if(indexBracket > 0){
      tempV = createVector(line.substring(0, indexBracket));
      // This drops the last token before the inner bracket, which is the empty piece left by the
      // comma in front of it.
      tempV.removeElementAt(tempV.size() - 1);
      int indexBracket2 = line.indexOf('[', indexBracket + 1);
      int indexCloseBracket = line.indexOf(']', indexBracket);
      if(indexBracket2 < indexCloseBracket){
        //Solve Other [[]]
        int bracketCount = 1;
        // This counts opening and closing brackets until they balance, so the substring holds the
        // whole nested list.
        while(bracketCount > 0){
          indexBracket2 = line.indexOf('[', indexBracket2 + 1);
          if(indexBracket2 > 1){
            bracketCount++;
          }
          indexCloseBracket = line.indexOf(']', indexCloseBracket + 1);
          if(indexCloseBracket > 1){
            bracketCount--;
          }
        }
        retV.addElement(createVector(line.substring(indexBracket, indexCloseBracket)));
        line = line.substring(indexCloseBracket, line.length());
        return createVectorRemainder(retV, line);
      }
      else{
        retV.addElement(createVector(line.substring(indexBracket, indexCloseBracket)));
      }
    }
    else{
      StringTokenizer str = new StringTokenizer(line, ",");
      int len = str.countTokens();
      for(int ii = 0; ii < len; ii++){
        String s = str.nextToken();
        if(MiscFunctions.isEmptyOrNull(s)){
          s = "";
        }
        else{
          s = s.trim();
        }
        retV.addElement(s);
      }
    }
    return retV;
  }

  /**
   * Takes the text that follows a nested list and appends its elements to retV, then returns the
   * same Vector.
   */
  public Vector createVectorRemainder(Vector retV, String line){
    line = line.trim();
    if(line.length() < 2){
      return retV;
    }
    line = line.substring(1, line.length() - 1);
    if(line.length() < 1){
      return retV;
    }
    Vector tempV = null;
    int indexBracket = line.indexOf('[', 1);
    if(indexBracket > 0){
      tempV = createVector(line.substring(0, indexBracket));
      tempV.removeElementAt(tempV.size() - 1);
      int indexBracket2 = line.indexOf('[', indexBracket + 1);
      int indexCloseBracket = line.indexOf(']', indexBracket);
      if(indexBracket2 < indexCloseBracket){
        //Solve Other [[]]
        int bracketCount = 1;
        while(bracketCount > 0){
          indexBracket2 = line.indexOf('[', indexBracket2 + 1);
          if(indexBracket2 > 1){
            bracketCount++;
          }
          indexCloseBracket = line.indexOf(']', indexCloseBracket + 1);
          if(indexCloseBracket > 1){
            bracketCount--;
          }
        }
        retV.addElement(createVector(line.substring(indexBracket, indexCloseBracket)));
        line = line.substring(indexCloseBracket, line.length());
        createVectorRemainder(retV, line);
        return retV;
      }
      else{
        retV.addElement(createVector(line.substring(indexBracket, indexCloseBracket)));
      }
    }
    else{
      StringTokenizer str = new StringTokenizer(line, ",");
      int len = str.countTokens();
      for(int ii = 0; ii < len; ii++){
        String s = str.nextToken();
        if(MiscFunctions.isEmptyOrNull(s)){
          s = "";
        }
        else{
          s = s.trim();
        }
        retV.addElement(s);
      }
    }
    return retV;
  }
}
