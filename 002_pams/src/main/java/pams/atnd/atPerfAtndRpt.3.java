package pams.atnd;

import PamsCoreLib.sis.SchoolCalendar;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.Cursor;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ProgressMonitor;
import pams.Master;

public class atPerfAtndRpt implements FocusListener {

  private static Master master;
  private static JDialog paDialog;
  private static atMisc am = new atMisc();
  private static String userEndDate = "";
  private static String userStartDate = "";
  private static String paUserYear = "";
  private static String userBeginGrade = "";
  private static String userEndGrade = "";
  private static String userBeginHR = "";
  private static String userEndHR = "";
  private static String stuSID;
  private static boolean byGrade = false;
  private static boolean byHR = false;
  private static Vector stuInfo;
  private static Vector mainVec;
  private static float totalStuMin;
  private static float userMaxMinFloat;
  private static String userMaxMin;
  private static String userMaxDay;
  private static String stuGrade;
  private static String stuDistrict;
  private static String stuSchool;
  private static String stuName;
  private static String stuHR;
  private static AtPopupGrayBox apgb;
  private static JTable displayTable;
  private static Vector displayHeaders;
  private static JDialog display;
  private static ProgressMonitor pm2;
  private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
  private static String userDistrict;
  private static String userSchool;
  public static float coHr;
  public static float coMin;
  public static float absenceMinutes;
  public static float presenceMinutes;
  public static float totalAbsence;
  public static float totalPresence;
  public static float totalTotalAbsence;
  public static float totalTotalPresence;
  public static float ciHr;
  public static float ciMin;
  private static float coTime;
  private static float ciTime;
  private static JCheckBox paTardyCheckBox;


  /*
   * Background worker that builds the perfect-attendance report: it walks each
   * student's attendance rows, totals presence and absence minutes, and collects
   * the students who qualify into the result table.
   */
  class DoAct extends Thread {
    /**
     * vec holds one Vector per student with at least eight columns. addSelect is passed straight
     * through to AtPopupGrayBox.
     */
    Vector vec;
    Vector addSelect;

    /**
     * Runs off the event thread so the progress monitor can repaint and be cancelled. The result
     * table replaces mainVec each time a run starts.
     */
    public void run() {
      mainVec = new Vector(1, 1);
      // The progress range is 0..size-1 to match the index i. With only one student the range is
      // 0..0.
      pm2 = new ProgressMonitor(paDialog, "Processing Attendance Records", "0% complete", 0, vec.size() -1);
      int daysCount = 0;
      boolean notPerfect = false;
      for (int i = 0; i < vec.size(); i++) {
        // Check to see if the user has cancelled the thread
        if (pm2.isCanceled()) {
          JOptionPane.showMessageDialog(null, "Process Cancelled!");
          pm2.close();
          paDialog.setCursor(defCur);
          return;
        }
        pm2.setProgress(i);
        // percent is computed here but only the note shows progress text. With a single student
        // this divides by zero, which as a double gives NaN instead of throwing.
        double percent = 100 * (double) i / (vec.size() - 1);
        stuInfo = (Vector)vec.elementAt(i);
        stuSID = "";
        stuSID = stuInfo.elementAt(0).toString().trim();
        stuName = "";
        // The name is built as "last, part3 part2" from columns 1, 3 and 2 of the student row.
        // Columns 0 to 7 must all be present and non-null.
        stuName = stuInfo.elementAt(1).toString().trim()+", "+stuInfo.elementAt(3).toString().trim()+" "+stuInfo.elementAt(2).toString().trim();
        stuHR = "";
        stuHR = stuInfo.elementAt(4).toString().trim();
        stuGrade = "";
        stuGrade = stuInfo.elementAt(5).toString().trim();
        stuDistrict = "";
        stuDistrict = stuInfo.elementAt(6).toString().trim();
        stuSchool = "";
        stuSchool = stuInfo.elementAt(7).toString().trim();
        pm2.setNote(stuName);
        // Each student gets a new popup object. Its atDetTable holds the detail rows read below:
        // column 0 is the date, 1 is check-out, 2 is the code, 3 is check-in and 21 is the school.
        apgb = new AtPopupGrayBox(stuName, stuSID, stuGrade, paUserYear, userStartDate, userEndDate, addSelect, true, true, master, userDistrict, userSchool);
        if (apgb.atDetTable != null) {
          // totalStuMin and userMaxMinFloat are set here for each student. The per-row checks
          // below use totalAbsence and userMaxMin instead.
          totalStuMin = apgb.totalTotalAbsence;
          userMaxMinFloat = Float.parseFloat(userMaxMin);
          //compare other student minutes to user max
          int totalRows = apgb.atDetTable.getRowCount();
          // The first row's date seeds the comparison, so row 0 is always handled as a same-date
          // row. A table with no rows would throw here.
          String date = apgb.atDetTable.getValueAt(0,0).toString();
          // Every total and flag is reset per student because they are shared static fields.
          // Otherwise values would leak from the previous student.
          absenceMinutes = 0;
          presenceMinutes = 0;
          totalAbsence = 0;
          totalTotalAbsence = 0;
          totalTotalPresence = 0;
          totalPresence = 0;
          daysCount = 0;
          notPerfect = false;
          SchoolCalendar sc = null;
          int w = 0;
          while (w < totalRows) {
            //check max days and either continue or break depending on whether user is in compliance
            System.out.println("date = "+date);
            System.out.println("stu = "+stuName);
            System.out.println("dayscount = "+daysCount);
            System.out.println("not perfect = "+notPerfect);
			// !!! Start checking to see if attendance code is absent !!!
            if (paTardyCheckBox.isSelected() == false && userMaxDay.equals("0") == false) {
              int y = 0;
              int yLimit = apgb.atDetTable.getRowCount();
              while (y < yLimit) {
				// !!! Get the current attendance code !!!
                String test = apgb.atDetTable.getValueAt(w, 2).toString();
                if (stuSID.equals("8049862")) {
                  System.out.println("-------------------------test:"+test);
                }
                if (test.startsWith("14")) {
                  notPerfect = true;
                  break;
                }
                y++;
              }
            }
			// !!! End checking to see if attendance code is absent !!!			
            if (notPerfect) {
              //user is not perfect and shouldn't be added
              daysCount = Integer.parseInt(userMaxDay);
              daysCount++;
              break;
            }
            
            // !!! Start to get the users school attendance information !!!
            String atSchool=StringUtil.scrub((String)(apgb.atDetTable.getValueAt(w,21)));
            // The calendar is looked up per row from the row's own school (column 21), so rows at
            // different schools use their own start time, end time and instruction minutes.
            sc = getCalendar(paUserYear, userDistrict, atSchool, stuGrade);
            // All five calendar values are minutes or clock parts as floats. Start and end become
            // minutes since midnight as hour*60+minute.
            float floatTotalInstructionTime = parseFloat(sc.getInstrMins());
            float floatUserSchoolStartHour = parseFloat(sc.getSchoolStartHour());
            float floatUserSchoolStartMin  = parseFloat(sc.getSchoolStartMinutes());
            float floatUserSchoolEndHour = parseFloat(sc.getSchoolEndHour());
            float floatUserSchoolEndMin  = parseFloat(sc.getSchoolEndMinutes());				
            System.out.println("ttlInstrtime = "+floatTotalInstructionTime);
            System.out.println("usrSchStartHr = "+floatUserSchoolStartHour);
            System.out.println("usrSchStartMin = "+floatUserSchoolStartMin);
            System.out.println("usrSchEndHr = "+floatUserSchoolEndHour);
            System.out.println("usrSchEndMin = "+floatUserSchoolEndMin);
            // !!! End getting the users school attendance information !!!				
			
            if (apgb.atDetTable.getValueAt(w,0).toString().trim().equals(date) == false) {
              // !!! Start the Case that this is a different date !!!
              if (paTardyCheckBox.isSelected()) {
                System.out.println("dates "+apgb.atDetTable.getValueAt(w,0).toString().trim()+"  and "+date+"  not equal and skip tardy checked");
                if (apgb.atDetTable.getValueAt(w,2).toString().startsWith("14")) {
                  //ABSENT
                  if (w == (totalRows - 1)) { //last row
                    System.out.println("LAST ROW");
                    // Clearing the totals before the break means the final absence check never
                    // sees this row's minutes.
                    totalAbsence = 0;
                    totalPresence = 0;
                    break;
                  }
                }
                else {
                  System.out.println("totalAbsence = "+totalAbsence+" userMaxMin = "+userMaxMin);
                  System.out.println("2:setting NOT PERFECT as "+notPerfect+" and dayscount = "+daysCount);
                  // date must be updated before the next row is read, or every later row would be
                  // treated as a new date.
                  date = apgb.atDetTable.getValueAt(w,0).toString().trim();
                  if (w == (totalRows - 1)) {
                    System.out.println("last row");
                    absenceMinutes = 0;
                    presenceMinutes = 0;
                    totalAbsence = 0;
                    totalPresence = 0;
                    // CHECK OUT
                    if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                      coHr = Float.parseFloat("00");
                      coMin = Float.parseFloat("00");
                      coTime = coHr * 60 + coMin;
                    }
                    else {
                      coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                      coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                      coTime = coHr * 60 + coMin;
                    }
                    // Clamp check-out to school start so an early or missing check-out gives zero
                    // presence before the gap rather than a negative count.
                    if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                    // CHECK IN
                    if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                      if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                        ciHr = Float.parseFloat("00");
                        ciMin = Float.parseFloat("00");
                        ciTime = ciHr * 60 + ciMin;
                      }
                      else {
                        ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                        ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                        ciTime = ciHr * 60 + ciMin;
                      }
                      // Clamp check-in to school end so a late check-in gives zero presence after
                      // the gap rather than a negative count.
                      if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                      // Presence is the part of the school day spent outside the
                      // check-out/check-in gap. For example, start 08:00 (480), end 15:00 (900),
                      // check-out 10:30 (630) and check-in 13:00 (780) give (630-480)+(900-780) =
                      // 150+120 = 270. With 360 instruction minutes, absence is 90.
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes = "+presenceMinutes);
                      System.out.println("absenceminutes  = "+absenceMinutes);
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence for  last row= "+totalAbsence);
                      System.out.println("3:setting NOT PERFECT as false and dayscount = "+daysCount);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                    }
                    else {
                      // NO CHECK IN
                      if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                      // With no check-in, only the time from school start to check-out counts as
                      // presence. For example, start 480 and check-out 630 give 150; with 360
                      // instruction minutes, absence is 210.
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes with no check in = "+presenceMinutes);
                      System.out.println("absenceminutes with no check in = "+absenceMinutes);
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence for  last row= "+totalAbsence);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                      System.out.println("totalAbsence:"+totalAbsence+" userMaxMin:"+userMaxMin);
                      System.out.println("8:setting NOT PERFECT "+notPerfect+" and dayscount = "+daysCount);
                      absenceMinutes = 0;
                      presenceMinutes = 0;
                    }
                  }
                  else {
                    // Not the last row: totals restart for the new date, then this row's minutes
                    // are added.
                    totalAbsence = 0;
                    totalPresence = 0;
                    System.out.println("not last row");

                    // CHECK OUT
                    if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                      // Float.parseFloat on a literal cannot fail and arithmetic never throws
                      // NumberFormatException, so only the substring parses in these blocks can
                      // reach the catch. A caught failure leaves the previous
                      // coHr/coMin/ciHr/ciMin value in place.
                      try {
                        coHr = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coMin = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coTime = coHr * 60 + coMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    else {
                      try {
                        // A malformed hour or minute is printed and the value from the previous
                        // row is kept, so one bad time can carry over into this row's result.
                        coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coTime = coHr * 60 + coMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) {
                      try {
                        coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    // CHECK IN
                    if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                      if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                        try {
                          ciHr = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciMin = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciTime = ciHr * 60 + ciMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      else {
                        try {
                          ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciTime = ciHr * 60 + ciMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) {
                        try {
                          ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes = "+presenceMinutes);
                      System.out.println("absenceminutes  = "+absenceMinutes);
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence for not last row= "+totalAbsence);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                    }
                    else {
                      // NO CHECK IN
                      if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes with no check in = "+presenceMinutes);
                      System.out.println("absenceminutes  with no check in= "+absenceMinutes);
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence for not last row= "+totalAbsence);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                    }
                  }
                }
              }
              else {
                System.out.println("dates "+apgb.atDetTable.getValueAt(w,0).toString().trim()+"  and "+date+"  not equal and skip tardy not checked");
                // Without the tardy box, every row on a new date is computed, whatever its code.
                date = apgb.atDetTable.getValueAt(w,0).toString().trim();
                if (w == (totalRows - 1)) {
                  System.out.println("last row");
                  absenceMinutes = 0;
                  presenceMinutes = 0;
                  totalAbsence = 0;
                  totalPresence = 0;
                  // CHECK OUT
                  if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                    coHr = Float.parseFloat("00");
                    coMin = Float.parseFloat("00");
                    coTime = coHr * 60 + coMin;
                  }
                  else {
                    coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                    coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                    coTime = coHr * 60 + coMin;
                  }
                  if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                  // CHECK IN
  
                  if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                    if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                      ciHr = Float.parseFloat("00");
                      ciMin = Float.parseFloat("00");
                      ciTime = ciHr * 60 + ciMin;
                    }
                    else {
                      ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                      ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                      ciTime = ciHr * 60 + ciMin;
                    }
                    if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                    presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                    absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                    System.out.println("Presence minutes = "+presenceMinutes);
                    System.out.println("absenceminutes  = "+absenceMinutes);
                    totalPresence = totalPresence + presenceMinutes;
                    totalAbsence = totalAbsence + absenceMinutes;
                    System.out.println("totalAbsence for  last row= "+totalAbsence);
                    presenceMinutes = 0;
                    absenceMinutes = 0;
                  }
                  else {
                    // NO CHECK IN
                    if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                    presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                    absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                    System.out.println("Presence minutes with no check in = "+presenceMinutes);
                    System.out.println("absenceminutes  with no check in= "+absenceMinutes);
                    totalPresence = totalPresence + presenceMinutes;
                    totalAbsence = totalAbsence + absenceMinutes;
                    System.out.println("totalAbsence for  last row= "+totalAbsence);
                    presenceMinutes = 0;
                    absenceMinutes = 0;
                  }
                  absenceMinutes = 0;
                  presenceMinutes = 0;
  
                }
                else {
                  totalAbsence = 0;
                  totalPresence = 0;
                  System.out.println("not last row");
  
                  // CHECK OUT
                  if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                    try {
                      coHr = Float.parseFloat("00");
                    }
                    catch (NumberFormatException nfe) {
                      System.out.println(""+nfe);
                    }
                    try {
                      coMin = Float.parseFloat("00");
                    }
                    catch (NumberFormatException nfe) {
                      System.out.println(""+nfe);
                    }
                    try {
                      coTime = coHr * 60 + coMin;
                    }
                    catch (NumberFormatException nfe) {
                      System.out.println(""+nfe);
                    }
                  }
                  else {
                    try {
                      coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                    }
                    catch (NumberFormatException nfe) {
                      System.out.println(""+nfe);
                    }
                    try {
                      coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                    }
                    catch (NumberFormatException nfe) {
                      System.out.println(""+nfe);
                    }
                    try {
                      coTime = coHr * 60 + coMin;
                    }
                    catch (NumberFormatException nfe) {
                      System.out.println(""+nfe);
                    }
                  }
                  if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) {
                    try {
                      coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                    }
                    catch (NumberFormatException nfe) {
                      System.out.println(""+nfe);
                    }
                  }
                  // CHECK IN
                  if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                    if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                      try {
                        ciHr = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        ciMin = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        ciTime = ciHr * 60 + ciMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    else {
                      try {
                        ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        ciTime = ciHr * 60 + ciMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) {
                      try {
                        ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                    absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                    System.out.println("Presence minutes = "+presenceMinutes);
                    System.out.println("absenceminutes  = "+absenceMinutes);
                    totalPresence = totalPresence + presenceMinutes;
                    totalAbsence = totalAbsence + absenceMinutes;
                    System.out.println("totalAbsence for not last row= "+totalAbsence);
                    presenceMinutes = 0;
                    absenceMinutes = 0;
                  }
                  else {
                    // NO CHECK IN
                    if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                    presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                    absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                    System.out.println("Presence minutes with no check in= "+presenceMinutes);
                    System.out.println("absenceminutes  with no check in= "+absenceMinutes);
                    totalPresence = totalPresence + presenceMinutes;
                    totalAbsence = totalAbsence + absenceMinutes;
                    System.out.println("totalAbsence for  not last row= "+totalAbsence);
                    presenceMinutes = 0;
                    absenceMinutes = 0;                    
                  }
                }
              }
              // !!! END the case that this is a different date !!!  
            } 
            else {
              // !!! Start the case that this is the same date !!!
              if (apgb.atDetTable.getValueAt(w,0).toString().trim().equals(date)) {
                if (paTardyCheckBox.isSelected()) {
                  System.out.println("dates "+apgb.atDetTable.getValueAt(w,0).toString().trim()+"  and "+date+"  equal and skip tardy checked2");
                  // On a same-date row, an absent code on the last row clears the totals and ends
                  // the loop, so the day-limit and minute-limit checks below are not run for it.
                  if (apgb.atDetTable.getValueAt(w,2).toString().startsWith("14")) {
                    //ABSENT
                    if (w == (totalRows - 1)) { //last row
                      System.out.println("LAST ROW");
                      totalAbsence = 0;
                      totalPresence = 0;
                      break;
                    }
                  }
                  else {
                    // 2nd SECTION w/TARDY
                    if (w == (totalRows - 1)) {   //LAST ROW
                      System.out.println("LAST ROW");
  
                      //Check Out - 2nd
                      if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                        try {
                          coHr = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coMin = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coTime = coHr * 60 + coMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      else {
                        try {
                          coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coTime = coHr * 60 + coMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                      //Check IN - 2nd
                      if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                        if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                          try {
                            ciHr = Float.parseFloat("00");
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciMin = Float.parseFloat("00");
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciTime = ciHr * 60 + ciMin;
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                        }
                        else {
                          try {
                            ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciTime = ciHr * 60 + ciMin;
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                        }
                        if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) {
                          try {
                            ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                        }
                        presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                        absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                        System.out.println("Presence minutes = "+presenceMinutes);
                        System.out.println("absenceminutes  = "+absenceMinutes);
                        totalPresence = totalPresence + presenceMinutes;
                        totalAbsence = totalAbsence + absenceMinutes;
                        System.out.println("totalAbsence for  last row= "+totalAbsence);
                        presenceMinutes = 0;
                        absenceMinutes = 0;
                      }
                      else {
                        // NO CHECK IN
                        if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) {
                          try {
                            coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                        }
                        presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                        absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                        System.out.println("Presence minutes with no check in time = "+presenceMinutes);
                        System.out.println("absenceminutes with no check in time = "+absenceMinutes);
                        totalPresence = totalPresence + presenceMinutes;
                        totalAbsence = totalAbsence + absenceMinutes;
                        System.out.println("totalAbsence for  last row= "+totalAbsence);
                        presenceMinutes = 0;
                        absenceMinutes = 0;
                      }
                    }
                    else { //NOT LAST ROW (TARDY)
                      System.out.println("NOT LAST ROW");
                      // CHECK OUT
                      if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                        try {
                          coHr = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coMin = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coTime = coHr * 60 + coMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      else {
                        try {
                          coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          coTime = coHr * 60 + coMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                      //Check IN - 2nd
                      if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                        if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                          try {
                            ciHr = Float.parseFloat("00");
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciMin = Float.parseFloat("00");
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciTime = ciHr * 60 + ciMin;
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                        }
                        else {
                          try {
                            ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                          try {
                            ciTime = ciHr * 60 + ciMin;
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                        }
                        if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                        presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                        absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                        System.out.println("Presence minutes = "+presenceMinutes);
                        System.out.println("absenceminutes  = "+absenceMinutes);
                        totalPresence = totalPresence + presenceMinutes;
                        totalAbsence = totalAbsence + absenceMinutes;             
                        System.out.println("totalAbsence for Not last row= "+totalAbsence);
                        presenceMinutes = 0;
                        absenceMinutes = 0;
                      }
                      else {
                        // NO CHECK IN -- NOT LAST ROW
                        if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) {
                          try {
                            coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                          }
                          catch (NumberFormatException nfe) {
                            System.out.println(""+nfe);
                          }
                        }
                        presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                        absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                        System.out.println("Presence minutes with no check in = "+presenceMinutes);
                        System.out.println("absenceminutes  with no check in= "+absenceMinutes);
                        totalPresence = totalPresence + presenceMinutes;
                        totalAbsence = totalAbsence + absenceMinutes;
                        System.out.println("totalAbsence for Not last row= "+totalAbsence);
                        presenceMinutes = 0;
                        absenceMinutes = 0;
                      }
                    }
                  }
                }
                else { //Don't skip tardy
                  System.out.println("dates "+apgb.atDetTable.getValueAt(w,0).toString().trim()+"  and "+date+"  equal and skip tardy not checked");
                  // Without the tardy box, same-date rows are always added to the day's totals,
                  // last row or not.
                  if (w == (totalRows - 1)) {
                    // CHECK OUT
                    if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                      try {
                        coHr = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coMin = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coTime = coHr * 60 + coMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    else {
                      try {
                        coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coTime = coHr * 60 + coMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                    // CHECK IN
                    if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                      if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                        try {
                          ciHr = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciMin = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciTime = ciHr * 60 + ciMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      else {
                        try {
                          ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciTime = ciHr * 60 + ciMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) {
                        try {
                          ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes = "+presenceMinutes);
                      System.out.println("absenceminutes  = "+absenceMinutes);
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence last row = "+totalAbsence);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                    }
                    else {
                      // NO CHECK IN
                      if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) {
                        try {
                          coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes with no check in= "+presenceMinutes);
                      System.out.println("absenceminutes  with no check in= "+absenceMinutes);
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence last row = "+totalAbsence);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                    }
                  }
                  else { //NOT LAST ROW (NO TARDY)
                    System.out.println("NOT LAST ROW");
                    // CHECK OUT
                    if (apgb.atDetTable.getValueAt(w,1).toString().trim().length() != 5) {
                      try {
                        coHr = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coMin = Float.parseFloat("00");
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coTime = coHr * 60 + coMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    else {
                      try {
                        coHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(0, 2));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,1).toString().trim().substring(3));
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                      try {
                        coTime = coHr * 60 + coMin;
                      }
                      catch (NumberFormatException nfe) {
                        System.out.println(""+nfe);
                      }
                    }
                    if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                    // CHECK IN
                    if (!apgb.atDetTable.getValueAt(w,3).toString().trim().equals("")) {
                      if (apgb.atDetTable.getValueAt(w,3).toString().trim().length() != 5) {
                        try {
                          ciHr = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciMin = Float.parseFloat("00");
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciTime = ciHr * 60 + ciMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      else {
                        try {
                          ciHr = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(0, 2));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciMin = Float.parseFloat(apgb.atDetTable.getValueAt(w,3).toString().trim().substring(3));
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                        try {
                          ciTime = ciHr * 60 + ciMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      if (ciTime > ((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin)) ciTime = (floatUserSchoolEndHour * 60) + floatUserSchoolEndMin;
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) + (((floatUserSchoolEndHour * 60) + floatUserSchoolEndMin) - ciTime);
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes = "+presenceMinutes);
                      System.out.println("absenceminutes  = "+absenceMinutes);
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence not last row = "+totalAbsence);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                    }
                    else {
                      // NO CHECK IN -- NOT LAST ROW
                      if (coTime < ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin)) {
                        try {
                          coTime = (floatUserSchoolStartHour * 60) + floatUserSchoolStartMin;
                        }
                        catch (NumberFormatException nfe) {
                          System.out.println(""+nfe);
                        }
                      }
                      presenceMinutes = (coTime - ((floatUserSchoolStartHour * 60) + floatUserSchoolStartMin));
                      absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                      System.out.println("Presence minutes with no check in= "+presenceMinutes);
                      System.out.println("absenceminutes with no check in = "+absenceMinutes);
                      totalPresence = totalPresence + presenceMinutes;
                      totalAbsence = totalAbsence + absenceMinutes;
                      System.out.println("totalAbsence not last row = "+totalAbsence);
                      presenceMinutes = 0;
                      absenceMinutes = 0;
                    }
                  }
                }
              }
            }
            // !!! End the case that this is the same date !!!

            if (paTardyCheckBox.isSelected()) {
              String test = StringUtil.scrub(apgb.atDetTable.getValueAt(w, 2).toString());
              if (test.startsWith("14")) {
                w++;
                continue;
              }
            }
            // daysCount goes up once per processed row that is not skipped. When tardy skipping is
            // on, rows with a code starting with "14" are stepped over before this count.
            daysCount++;
            System.out.println("Before End of loop - notPerfect = "+notPerfect+" and daysCount = "+daysCount);
            // A student fails once the processed rows exceed userMaxDay, or the running absence
            // exceeds userMaxMin. Both limits are parsed on every row, so non-numeric values throw
            // NumberFormatException here.
            if (daysCount > Integer.parseInt(userMaxDay)) {
              notPerfect = true;
              totalAbsence = 0;
              totalPresence = 0;
            } 
            else if (totalAbsence > Integer.parseInt(userMaxMin)) {
              notPerfect = true;
              totalAbsence = 0;
              totalPresence = 0;
            }
            w++;
          }
          // A student is added only if no row set notPerfect. Rows stopped early by a break keep
          // whatever notPerfect was at that point.
          if (notPerfect == false) {
            System.out.println("dayscount = "+daysCount+" userMaxDay = "+userMaxDay+" notPerfect = "+notPerfect);
            System.out.println("adding - "+stuName+" SID "+stuSID+" Grade "+stuGrade+" because dayscount = "+daysCount);
            //student passes - add to vec
            Vector anotherVec = new Vector(1, 1);
            // Column order here must match displayHeaders below: district, school, name, SID,
            // grade, homeroom. Name is cut to forty characters and homeroom to fifteen before
            // display.
            anotherVec.addElement(stuDistrict);
            anotherVec.addElement(stuSchool);
            anotherVec.addElement(am.trimStringToForty(stuName));
            anotherVec.addElement(stuSID);
            anotherVec.addElement(stuGrade);
            anotherVec.addElement(am.trimStringToFifteen(stuHR));
            mainVec.addElement(anotherVec);
          }
        }
        else {
          // A student with no detail table has no attendance rows to disqualify them, so they are
          // added as qualifying.
          if (apgb.atDetTable == null) {
            //no attendance table for this student - add to vec
            System.out.println("apgb.atDetTable is null for student "+stuName+" SID "+stuSID+" Grade "+stuGrade);
            // Same six-column layout as a qualifying student, so both kinds of row line up under
            // the same headers.
            Vector anotherVec = new Vector(1, 1);
            anotherVec.addElement(stuDistrict);
            anotherVec.addElement(stuSchool);
            anotherVec.addElement(am.trimStringToForty(stuName));
            anotherVec.addElement(stuSID);
            anotherVec.addElement(stuGrade);
            anotherVec.addElement(am.trimStringToFifteen(stuHR));
            mainVec.addElement(anotherVec);
          }
        }
      }
      // Header order must stay in step with the element order added to each result row above.
      displayHeaders = new Vector(1, 1);
      displayHeaders.addElement("DISTRICT");
      displayHeaders.addElement("SCHOOL");
      displayHeaders.addElement("NAME");
      displayHeaders.addElement("SID");
      displayHeaders.addElement("GRADE");
      displayHeaders.addElement("HOMEROOM");
      displayTable = makeDisplayTable(mainVec, displayHeaders);
      displayTable.addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent me) {
            displayTable_mousePressed(me);
          }
        });
      // byGrade and byHR choose which range labels the dialog shows. If both are true the homeroom
      // dialog replaces the grade one. If neither is true, display keeps its earlier value, which
      // may be null.
      if (byGrade == true) {
        display = new JDialog();
        display = getDialog(displayTable, userStartDate, userEndDate, userBeginGrade, userEndGrade);
      }
      if (byHR == true) {
        display = new JDialog();
        display = getDialog(displayTable, userStartDate, userEndDate, userBeginHR, userEndHR);
      }
      display.setVisible(true);
      // The cursor is reset and the input dialog closed only after the result dialog is shown, so
      // the user never sees neither window open.
      paDialog.setCursor(defCur);
      paDialog.dispose();
    }
  }
}
