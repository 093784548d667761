package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.FileInputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.RepaintManager;
import javax.swing.table.AbstractTableModel;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;

public class scBlockSched extends JFrame implements Runnable,
    Printable {

  private boolean isafterfirstdayBool;

  private PCLDataLink dlink;

  private String savemydistS;
  private String savemyschS;
  private String savemyyrS;
  private String schoolYearS;
  private boolean alreadycheckedBool;

  private ResultSet chkresoRS;

  private boolean schremovedokB;

  private Container thisPane;
  private showDialog myDialog;
  private static String EMPTY_STRING = "";
  private static String ACCESS_DENIED_STRING =
      "Permission Denied. Contact your Administrator if you feel this is incorrect.";
  private static String ACCESS_DENIED_STRING2 = "ACCESS DENIED";
  private boolean debug;
  private JCheckBox alterBlockSched;
  private String Directory;
  private Vector headers;
  private JTable stuTable;

  public static String blno = EMPTY_STRING;
  public static String year = EMPTY_STRING;
  public static String school = EMPTY_STRING;
  public static String district = EMPTY_STRING;
  public static String sidno = EMPTY_STRING;

  private PAMSCheckBox clearStudentC;
  private int sturow;
  private ResultSet schedRS;
  private String AutoGrade;
  private String AutoSchool;
  private String AutoDistrict;
  private boolean alters;

  private boolean seqs;

  public static String Permit = EMPTY_STRING;
  private boolean noPlace;
  private PAMSLabel messageL2;

  /**
   * Returns August 1 of the year in which the current school year
   * began, as MM/dd/yyyy: this year from August 1 on, otherwise
   * last year.
   * @return String
   */

  private String getLastCurLDate() {
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";
    String currdate8 = null;
    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate8 = dateform.format(realDate.getTime());
    String lastYear = currdate8.substring(currdate8.length() - 4,
                                          currdate8.length());
    String compare = currdate8.substring(0, currdate8.length() - 4);
    int lastYearNum = 0;
    if (compare.compareTo("08/01") >= 0) {
      lastYearNum = Integer.parseInt(lastYear);
      currdate8 = "08/01/" + (new Integer(lastYearNum)).toString();
    }
    else {
      lastYearNum = Integer.parseInt(lastYear) - 1;
      currdate8 = "08/01/" + (new Integer(lastYearNum)).toString();
    }
    return currdate8;
  }

  public String getFileText(String FileName) {
    //  Reads formatting from text file associated with the passed tag
    FileName = Directory + FileName + ".txt";
    String formattedText = EMPTY_STRING;
    try {
      FileInputStream inFile = new FileInputStream(FileName);
      int inBytes = inFile.available();
      byte[] inBuf = new byte[inBytes];
      inFile.read(inBuf, 0, inBytes);
      formattedText = new String(inBuf);
    }
    catch (Exception ioe) {
    }
    return formattedText;
  }

  private class defTableModel
      extends AbstractTableModel {

    public defTableModel(Object[][] obj, Vector head) {
      data = obj;
      headers = head;
    }

    public int getRowCount() {
      int rowlength = 0;
      try {
        rowlength = data.length;
      }
      catch (NullPointerException npe) {
        if (debug) {
          System.out.println("Ran into a null pointer exception in getRowCount()");
        }
      }
      return rowlength;
    }

    public int getColumnCount() {
      return headers.size();
    }

    public Object getValueAt(int row, int col) {
      Object spot = EMPTY_STRING;
      try {
        spot = data[row][col];
      }
      catch (ArrayIndexOutOfBoundsException aioobe) {
        spot = EMPTY_STRING;
      }
      return spot;
    }

    public String getColumnName(int col) {
      String s = (String) headers.get(col);
      if (MiscFunctions.isEmptyOrNull(s))
        s = EMPTY_STRING;
      return s;
    }

    public Class getColumnClass(int c) {
      return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col) {
      return false;
    }

    public void setValueAt(Object value, int row, int col) {
      data[row][col] = value;
      fireTableCellUpdated(row, col);
    }

    private Object data[][] = null;
    private Vector headers = null;
  }

  public void run() {}

  public void print() {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat format = new PageFormat();

    if (alterBlockSched.isSelected())
      format.setOrientation(PageFormat.PORTRAIT);
    else
      format.setOrientation(PageFormat.LANDSCAPE);

    printJob.setPrintable(this, format);
    try {
      printJob.print();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
    if (pi >= 1) {
      return NO_SUCH_PAGE;
    }
    drawShapes((Graphics2D) g);
    return PAGE_EXISTS;
  }

  private void drawShapes(Graphics2D g2) {

  }

  public static void disableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
  }

  public static void enableDoubleBuffering(Component c) {
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
  }

  private void schedulingQuery(String Query) {
    try {
      schedRS.close();
      schedRS = null;
    }
    catch (Exception nullschedrs) {}
    try {
      schedRS = dlink.executeQuery(Query, false);
    }
    catch (SQLException e) {
      SQLException ex = e;
      String message3;
      while (ex != null) {
        message3 = "SQL Exception Actual Query Time(line 2277): " +
            ex.getMessage();
        ex = ex.getNextException();
        if (debug) {
          System.out.println(message3);
        }
      }
      return;
    }
  }

  private void schedulingQuery(String Query, String[] params) {
    try {
      schedRS.close();
      schedRS = null;
    }
    catch (Exception nullschedrs) {}
    try {
      PreparedStatement ps = dlink.prepareStatement(Query, false);
      for (int i = 0; i < params.length; i++) {
        ps.setString(i + 1, params[i]);
      }
      schedRS = ps.executeQuery();
    }
    catch (SQLException e) {
      SQLException ex = e;
      while (ex != null) {
        if (debug) {
          System.out.println("SQL Exception Actual Query Time: " +
                             ex.getMessage());
        }
        ex = ex.getNextException();
      }
    }
    catch (Exception e) {
      if (debug) {
        System.out.println("SQL Exception Actual Query Time: " + e);
      }
    }
  }

  private void ExecuteSched(String Exe, String courseS) {
    if (!Permit.equals("RW")) {
      JOptionPane.showMessageDialog(this, ACCESS_DENIED_STRING,
                                    ACCESS_DENIED_STRING2,
                                    JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    if (debug)
      System.out.println(Exe);
    int rowCount = 0;
    try {
      rowCount = dlink.executeUpdate(Exe, false);
    }
    catch (Exception stmtEx2) {
      if (debug) {
        System.out.println("Exception for schedprd alter insert is:  " +
                           stmtEx2);
      }
      rowCount = 0;
    }
    if (rowCount == 0) {
      noPlace = true;
      if (debug) {
        System.out.println("Problem Encountered: Course Not Scheduled\n" + Exe);
      }
    }
  }

  private String getScheds(String Field) {
    String temp = EMPTY_STRING;
    try {
      temp = schedRS.getString(Field).trim();
    }
    catch (NullPointerException npe) {}
    catch (SQLException sqle) {}
    return temp;
  }

  private void schedStuInBlock(String blno, String sidno) {
    school = AutoSchool;
    district = AutoDistrict;
    year = schoolYearS;
    String SelectS = "SELECT stlname, stfname, stmidname, stgender FROM stu0001 "
        + " WHERE "
        + "stdistrict = ? and "
        + "stschool = ? and "
        + "styear = ? and "
        + "stsidno = ? ";
    schedulingQuery(SelectS, new String[] {AutoDistrict, AutoSchool, year, sidno});
    try {
      schedRS.first();
    }
    catch (SQLException sqle) {}
    String first = getScheds("stfname");
    String last = getScheds("stlname");
    String mid = getScheds("stmidname");
    String gender = getScheds("stgender");
    messageL2.setText("Scheduling " + last + ", " + first + mid + "  " + sidno +
                      " in " + blno);
    int trowI = 0;
    try {
      trowI = findStuInStuTable(sidno);
    }
    catch (Exception getrow) {
      getrow.printStackTrace();
    }
    sturow = trowI;
    if (sturow > -1)
      stuTable.setValueAt(blno, sturow, 1);
    doScheduleStudent(blno, sidno, first, last, mid, gender);
  }

  private void schedStudentInBlock() {
    year = schoolYearS;
    if (clearStudentC.isSelected()) {

      //  first, let's go find the "old" sections the student has scheduled...
      Vector oldsectionsV = storeoldsections(district, school, year, sidno);

      String deleteSched = "DELETE FROM schedprd WHERE scyear = '" + year +
          "' and scsidno = '" + sidno + "' and scdistrict = '" + district +
          "' " +
          "and scschool = '" + school + "' ";
      schremovedokB = false;
      //record the schedule change before the schedule is deleted
      writeSchedToSchedChange(year, district, school, sidno, EMPTY_STRING,
                              isafterfirstdayBool, dlink);
      Execute2(deleteSched);
      if (schremovedokB) {
        //schedule for student has been removed...
        if (oldsectionsV.size() > 0) {
          //then decrement the resource counts...
          decrementresocounts(district, school, year, oldsectionsV);
        }
      }
      schremovedokB = false;
    }
    String SelectS = "SELECT stlname, stfname, stmidname, stgrade, stgender FROM stu0001 "
        + " WHERE "
        + "stdistrict = ? and "
        + "stschool = ? and "
        + "styear = ? and "
        + "stsidno = ? ";
    schedulingQuery(SelectS, new String[] {district, school, year, sidno});
    try {
      schedRS.first();
    }
    catch (SQLException sqle) {}
    if (!alters && !seqs) {
      AutoSchool = school;
      AutoDistrict = district;
      AutoGrade = getScheds("stgrade");
    }
    String first = getScheds("stfname");
    String last = getScheds("stlname");
    String mid = getScheds("stmidname");
    String gender = getScheds("stgender");
    doScheduleStudent(blno, sidno, first, last, mid, gender);
  }

  private Vector storeoldsections(String mydistrict, String myschool,
                                  String myyear, String mysidno) {
    Vector returnV = new Vector(1, 1);
    try {
      String getoldschedS = "select distinct scsec,scgrdprd,sccor " +
          "from schedprd where " +
          "scdistrict = ? and " +
          "scschool = ? " +
          "and scyear = ? and scsidno = ? ";
      schedulingQuery(getoldschedS,
                      new String[] {mydistrict, myschool, myyear, mysidno});
      if (schedRS != null) {
        try {
          if (schedRS.first()) {
            do {

              String mysecS = EMPTY_STRING;
              String myscgrdprdS = EMPTY_STRING;
              String mycorS = EMPTY_STRING;

              try {
                mysecS = schedRS.getString("scsec");
                if (mysecS == null) {
                  mysecS = EMPTY_STRING;
                }
                mysecS = mysecS.trim();
                myscgrdprdS = schedRS.getString("scgrdprd");
                if (myscgrdprdS == null) {
                  myscgrdprdS = EMPTY_STRING;
                }
                myscgrdprdS = myscgrdprdS.trim();
                mycorS = schedRS.getString("sccor");
                if (mycorS == null) {
                  mycorS = EMPTY_STRING;
                }
                mycorS = mycorS.trim();
                //keep only rows that have both a section and a grading period
                if (!mysecS.equals(EMPTY_STRING) &&
                    !myscgrdprdS.equals(EMPTY_STRING)
                    ) {

                  Vector colsV = new Vector(1, 1);
                  colsV.addElement(mysecS);
                  colsV.addElement(myscgrdprdS);
                  colsV.addElement(mycorS);
                  //section, grading period and course; the query is
                  //distinct, so no duplicate check is made here
                  returnV.addElement(colsV);

                }
              } //getoldsectionex
              catch (Exception getoldsectionex) {
                System.out.println(
                    "in 'storeoldsections', exception getoldsectionex is:  " +
                    getoldsectionex);
              }

              //keep looping through schedRS while there are records
            }
            while (schedRS.next());
          } //end of records found in schedrs
        } //checkfirstoldschedex
        catch (Exception checkfirstoldschedex) {
          System.out.println(
              "in 'storeoldsections', exception checkfirstoldschedex is:  " +
              checkfirstoldschedex);
        }
      } //if schedrs is not null
    } //end of getoldsections
    catch (Exception getoldsections) {
      System.out.println(
          "in method 'storeoldsections', exception getoldsections is:  " +
          getoldsections);
    }
    return returnV;
  }

  private void decrementresocounts(String mydistrict, String myschool,
                                   String myyear, Vector myoldsectionsV) {
    //this method expects a Vector called myoldsectionsV.
    //each element in the vector should be a vector of 3 string
    //elements: section, grading period and course.

    try {
      if (myoldsectionsV.size() < 1) {
        System.out.println(
            "in 'decrementresocounts', myoldsectionsV.size() was < 1, returning");
        return; //nothing to decrement
      }

      if (mydistrict == null) {
        mydistrict = EMPTY_STRING;
      }
      mydistrict = mydistrict.trim();
      if (mydistrict.equals(EMPTY_STRING)) {
        System.out.println(
            "in 'decrementresocounts', district was blank, returning");
        return;
      }

      if (myschool == null) {
        myschool = EMPTY_STRING;
      }
      myschool = myschool.trim();
      if (myschool.equals(EMPTY_STRING)) {
        System.out.println("in 'decrementresocounts', school was blank, returning");
        return;
      }

      if (myyear == null) {
        myyear = EMPTY_STRING;
      }
      myyear = myyear.trim();
      if (myyear.equals(EMPTY_STRING)) {
        System.out.println("in 'decrementresocounts', year was blank, returning");
        return;
      }

      PreparedStatement ps = null;
      ResultSet tmpRS = null;

      for (int nxtI = 0; nxtI < myoldsectionsV.size(); nxtI++) {
        Vector tmpV = new Vector(1, 1);
        tmpV = (Vector) myoldsectionsV.elementAt(nxtI);
        String sectS = tmpV.elementAt(0).toString();
        if (sectS == null) {
          sectS = EMPTY_STRING;
        }
        sectS = sectS.trim();
        String gradingpdS = tmpV.elementAt(1).toString();
        if (gradingpdS == null) {
          gradingpdS = EMPTY_STRING;
        }
        gradingpdS = gradingpdS.trim();

        if (!sectS.equals(EMPTY_STRING) &&
            !gradingpdS.equals(EMPTY_STRING)) {
          try {

            int gdpdI = 0;
            try {
              gdpdI = Functions.atoi(gradingpdS);
            }
            catch (Exception convgdpdiex) {
              System.out.println("exception convgdpdiex is:  " + convgdpdiex);
              gdpdI = 0;
            }

            if (gdpdI > 0) {
              String myupdateS = "update resource set ";
              switch (gdpdI) {
                case 1: {
                  myupdateS = myupdateS + "regp1 = regp1 - 1 ";
                  break;
                } ////end case 1

                case 2: {
                  myupdateS = myupdateS + "regp2 = regp2 - 1 ";
                  break;
                } ////end case 2

                case 3: {
                  myupdateS = myupdateS + "regp3 = regp3 - 1 ";
                  break;
                } ////end case 3

                case 4: {
                  myupdateS = myupdateS + "regp4 = regp4 - 1 ";
                  break;
                } ////end case 4

                default: {}
              } ////end switch

              myupdateS = myupdateS + "where redistrict = ? " +
                  "and reschool = ? " +
                  "and reyear = ? " +
                  "and resection = ? ";
              //just add this clause on to keep the resource
              //counts from going negative...
              if (myupdateS.indexOf("regp1") > -1) {
                myupdateS = myupdateS + "and regp1 > 0";
              }
              else if (myupdateS.indexOf("regp2") > -1) {
                myupdateS = myupdateS + "and regp2 > 0";
              }
              else if (myupdateS.indexOf("regp3") > -1) {
                myupdateS = myupdateS + "and regp3 > 0";
              }
              else if (myupdateS.indexOf("regp4") > -1) {
                myupdateS = myupdateS + "and regp4 > 0";
              }

              ps = null;
              tmpRS = null;
              try {
                System.out.println(
                    "query to update reso counts in method 'decrementresocounts' myupdateS is:  " +
                    myupdateS);
                ps = dlink.prepareStatement(myupdateS, false);
                ps.setString(1, mydistrict);
                ps.setString(2, myschool);
                ps.setString(3, myyear);
                ps.setString(4, sectS);
                ps.executeUpdate();
                System.out.println("decremented counts query success for:  " +
                                   myupdateS);
              }
              catch (Exception updateresoexeex) {
                System.out.println(
                    "exception in 'decrementresocounts', updateresoexeex is:  " +
                    updateresoexeex);
                System.out.println("decrement query 'myupdateS' was:  " +
                                   myupdateS);
              }
            }

          }
          catch (Exception upcountex) {
            System.out.println("exception upcountex is:  " + upcountex);
          } //end of trycatch

        }

      } //end of loop for decrementing reso counts for seclist

    }
    catch (Exception decrementresoex) {
      System.out.println(
          "in method 'decrementresocounts' exception decrementresoex is:  " +
          decrementresoex);
    } //end of trycatch

  } //end method decrementresocounts

  private String getresograde(String mysecS, String myschS, String mydistS,
                              String myyrS, String inblknoS) {

    try {
      //the resource records of a district, school and year are fetched
      //once and kept in chkresoRS for later calls

      if (mysecS == null) {
        mysecS = EMPTY_STRING;
      }
      mysecS = mysecS.trim();
      if (mysecS.equals(EMPTY_STRING)) {
        System.out.println("returning from getresograde, mysecS was empty");
        return "ERROR"; //can't do anything with no section...
      }

      if (myschS == null) {
        myschS = EMPTY_STRING;
      }
      myschS = myschS.trim();
      if (myschS.equals(EMPTY_STRING)) {
        System.out.println("returning from getresograde, myschS was empty");
        return "ERROR"; //can't do anything with no school
      }

      if (mydistS == null) {
        mydistS = EMPTY_STRING;
      }
      mydistS = mydistS.trim();
      if (mydistS.equals(EMPTY_STRING)) {
        System.out.println("returning from getresograde, mydistS was empty,");
        return "ERROR";
      }

      if (myyrS == null) {
        myyrS = EMPTY_STRING;
      }
      myyrS = myyrS.trim();
      if (myyrS.equals(EMPTY_STRING)) {
        System.out.println("returning from getresograde, myyrS was empty");
        return "ERROR";
      }

      //now, let's see if we have already been here and have this table
      //available to use...  if so, good.  if not, let's go get it:

      if ( ( (chkresoRS == null) ||
            (!chkresoRS.first())) &&
          (!alreadycheckedBool)
          ) {

        alreadycheckedBool = true;
        PreparedStatement ps = null;

        chkresoRS = null;

        String getmyresoS = "select resection, regrade from resource where " +
            "redistrict = ? and " +
            "reyear = ? " +
            "and reschool = ? ";
        try {
          System.out.println(
              "in 'getresograde', query to select resource records getmyresoS is: " +
              getmyresoS);
          ps = dlink.prepareStatement(getmyresoS, false);
          ps.setString(1, mydistS);
          ps.setString(2, myyrS);
          ps.setString(3, myschS);
          chkresoRS = ps.executeQuery();
          savemydistS = mydistS;
          savemyschS = myschS;
          savemyyrS = myyrS;
        }
        catch (Exception getmyresoEx) {
          System.out.println("in method 'getresograde', exception getmyresoEx is: " +
                             getmyresoEx);
          System.out.println("query getmyresoS was: " + getmyresoS);
          myDialog = new showDialog(thisPane,
                                    "Problem getting master schedule records for:\n" +
                                    "\nDistrict: " + mydistS + "\nSchool: " +
                                    myschS + "\nYear: " + myyrS + ".\n\nERROR:\n\n" +
                                    getmyresoEx.getMessage(), true);
          try {
            ps.close();
            ps = null;
          }
          catch (Exception closepsex) {}
          return "ERROR";
        }
      } //end checking for errs

      //check a) that we got the resultset,
      //and b) that there's actually data in it..

      if (chkresoRS == null) {
        System.out.println(
            "in 'getresograde', unable to get master schedule records");
        myDialog = new showDialog(thisPane,
                                  "BLKNO:  " + inblknoS +
                                  " NULL - Problem getting master schedule records for:\n" +
                                  "\nDistrict: " + mydistS + "\nSchool: " +
                                  myschS + "\nYear: " + myyrS + ".\n", true);
      }

      try {
        if (chkresoRS.first()) {
          //records found, go on to the search below
        }
        else {
          System.out.println(
              "in 'getresograde', unable to get master schedule records");
          myDialog = new showDialog(thisPane,
                                    "BLKNO:  " + inblknoS +
                                    " NULL - Problem getting master schedule records for:\n" +
                                    "\nDistrict: " + mydistS + "\nSchool: " +
                                    myschS + "\nYear: " + myyrS + ".\n", true);
          return "ERROR";
        }
      }
      catch (Exception chkmyresofirst2ex) {
        System.out.println("in 'getresograde', exception chkmyresofirst2ex is:  " +
                           chkmyresofirst2ex);
        System.out.println("in 'getresograde', unable to get master schedule records");
        myDialog = new showDialog(thisPane,
                                  "BLKNO:  " + inblknoS +
                                  " NULL - Problem getting master schedule records for:\n" +
                                  "\nDistrict: " + mydistS + "\nSchool: " +
                                  myschS + "\nYear: " + myyrS + ".\n\nERROR:\n\n" +
                                  chkmyresofirst2ex.getMessage(), true);
        return "ERROR";
      }

      try {
        do {

          String tmpsecS = chkresoRS.getString("resection");
          if (tmpsecS == null) {
            tmpsecS = EMPTY_STRING;
          }
          tmpsecS = tmpsecS.trim();

          if (tmpsecS.equals(mysecS)) {
            //then this is the first match, just return the grade!
            String tmpgdS = chkresoRS.getString("regrade");
            if (tmpgdS == null) {
              tmpgdS = EMPTY_STRING;
            }
            tmpgdS = tmpgdS.trim();
            //pad the grade with leading zeros to two characters
            if (tmpgdS.length() < 2) {
              do {
                tmpgdS = "0" + tmpgdS;
              }
              while (tmpgdS.length() < 2);
            }
            return tmpgdS;
          } //end of section matching code

        }
        while (chkresoRS.next());

        //no section in the table matched this one

        String myerrS = "BLKNO:  " + inblknoS +
            " Unable to find matching section number in\nmaster " +
            "schedule to fetch the grade.\n\n" +
            "Section searched was:  " + mysecS +
            "\nDistrict:  " + savemydistS +
            "\nSchool:  " + savemyschS +
            "\nYear:  " + savemyyrS +
            "\n\n" + "Verify this SECTION exists\nin your master schedule";

        myDialog = new showDialog(thisPane, myerrS, true);
        return "ERROR";

      }
      catch (Exception searchresogdex) {
        System.out.println("in 'getresograde', exception searchresogdex is:  " +
                           searchresogdex);
        System.out.println("in 'getresograde', unable to get master schedule records");
        myDialog = new showDialog(thisPane,
                                  "BLKNO:  " + inblknoS +
                                  " FETCH - Problem getting master schedule record for:\n" +
                                  "\nDistrict: " + mydistS + "\nSchool: " +
                                  myschS + "\nYear: " + myyrS + ".\n" +
                                  "\nERROR:\n\n" + searchresogdex.getMessage(),
                                  true);
        return "ERROR";
      }

    }
    catch (Exception getresogradeex) {
      System.out.println("in 'getresograde', exception getresogradeex is:  " +
                         getresogradeex);
      System.out.println("returning grade 'ERROR' from method 'getresograde'");
      return "ERROR";
    }

  } //end getresograde

} //end class scBlockSched
