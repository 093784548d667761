package pams.resource;

import java.awt.Container;
import java.awt.event.FocusListener;
import java.util.EventListener;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.SchedulerDB.SchedDBComboBoxModel;
import pams.SchedulerDB.SchedulerDB;
import pams.misc.ConvertTime;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;

/**
 * Frame for editing one master schedule entry: teacher, course, semester, period, section, room,
 * and per-day meeting times from Monday to Saturday.
 */
public class UsersMastSchedChange extends JFrame implements TableModelListener, TableColumnModelListener, EventListener, ListSelectionListener, FocusListener 
{ 
  private ConvertTime convertTimes = new ConvertTime();
  private Container pane = null;
  private showDialog myDialog;
  //This variables will hold the variables from the database
  private JTextField TeacherT = new JTextField();  //This holds the teacher
  private JTextField YearT = new JTextField();  //This holds the year
  private JTextField RoomT = new JTextField();  // This holds the room
  private JTextField SectionT = new JTextField();  //This holds the section
  private JTextField MonT = new JTextField();  //This holds the monday y or n
  private JTextField MonStartHourT = new JTextField();  //This is the start hour
  private JTextField MonStartMinT = new JTextField();  //the start min
  private JTextField MonEndHourT = new JTextField();  //the end hour
  private JTextField MonEndMinT = new JTextField();  //the end min
  private JTextField TuesT = new JTextField();
  private JTextField TuesStartHourT = new JTextField();
  private JTextField TuesStartMinT = new JTextField();
  private JTextField TuesEndHourT = new JTextField();
  private JTextField TuesEndMinT = new JTextField();
  private JTextField WedT = new JTextField();
  private JTextField WedStartHourT = new JTextField();
  private JTextField WedStartMinT = new JTextField();
  private JTextField WedEndHourT = new JTextField();
  private JTextField WedEndMinT = new JTextField();
  private JTextField ThursT = new JTextField();
  private JTextField ThursStartHourT = new JTextField();
  private JTextField ThursStartMinT = new JTextField();
  private JTextField ThursEndHourT = new JTextField();
  private JTextField ThursEndMinT = new JTextField();
  private JTextField FriT = new JTextField();
  private JTextField FriStartHourT = new JTextField();
  private JTextField FriStartMinT = new JTextField();
  private JTextField FriEndHourT = new JTextField();
  private JTextField FriEndMinT = new JTextField();
  private JTextField SatT = new JTextField();
  private JTextField SatStartHourT = new JTextField();
  private JTextField SatStartMinT = new JTextField();
  private JTextField SatEndHourT = new JTextField();
  private JTextField SatEndMinT = new JTextField();
  /**
   * Internal time fields hold the 24-hour hour and plain minute values produced by DBSave. They
   * are blank for days with no entry.
   */
  private JTextField MonStartInternalHrT = new JTextField();
  private JTextField MonStartInternalMinT = new JTextField();
  private JTextField MonEndInternalHrT = new JTextField();
  private JTextField MonEndInternalMinT = new JTextField();
  private JTextField TuesStartInternalHrT = new JTextField();
  private JTextField TuesStartInternalMinT = new JTextField();
  private JTextField TuesEndInternalHrT = new JTextField();
  private JTextField TuesEndInternalMinT = new JTextField();
  private JTextField WedStartInternalHrT = new JTextField();
  private JTextField WedStartInternalMinT = new JTextField();
  private JTextField WedEndInternalHrT = new JTextField();
  private JTextField WedEndInternalMinT = new JTextField();
  private JTextField ThursStartInternalHrT = new JTextField();
  private JTextField ThursStartInternalMinT = new JTextField();
  private JTextField ThursEndInternalHrT = new JTextField();
  private JTextField ThursEndInternalMinT = new JTextField();
  private JTextField FriStartInternalHrT = new JTextField();
  private JTextField FriStartInternalMinT = new JTextField();
  private JTextField FriEndInternalHrT = new JTextField();
  private JTextField FriEndInternalMinT = new JTextField();
  private JTextField SatStartInternalHrT = new JTextField();
  private JTextField SatStartInternalMinT = new JTextField();
  private JTextField SatEndInternalHrT = new JTextField();
  private JTextField SatEndInternalMinT = new JTextField();
  private PAMSComboBox SemesterDummyC;
  private PAMSComboBox CourseNumClassPdsC;

  private JComboBox TeacherC;
  private JComboBox CourseC; 
  
// These variables will hold the value of the resource that we change/delete
  private String oldTeacherS;
  private String oldCourseS;
  private String oldSemesterS;
  private String oldSectionNumS;
  private String oldRoomS;
  private String oldPeriodS;

  // This string holds the value of the current year from the data base
  private String myYearS = "";
  
  /**
   * Checks the form field by field and returns false right after showing a dialog for the first
   * problem found. The checks run in this order: teacher, course, period, section, duplicate key,
   * then each weekday's times. On success, the internal 24-hour time fields and the blank year are
   * filled in, the old-key fields are refreshed, and true is returned.
   */
  public boolean DBSave(SchedulerDB Edb) {
    
    String tempTeacherS;
    String tempSemesS;
    String tempYrS;
    String tempPeriodS;
    String tempRoomS;
    String tempCourseS;
    String mySection; 
    // Day number in the weekly loop: 1 is Monday, 6 is Saturday.
    int dayCounter = 1;                                     
    // The editor's item is read so that typed text counts, not only an entry picked from the list.
    tempTeacherS = TeacherC.getEditor().getItem().toString().trim();
    if (tempTeacherS == null) {
      tempTeacherS = "";
    }
    tempTeacherS = tempTeacherS.trim();
    
    // Check to make sure that teacher is not spaces
    if (tempTeacherS.equals("")) {
      myDialog = new showDialog(pane,"TEACHER can NOT be blank!");
      return false;
    }
    // Check to see if Course Name is blank
    tempCourseS = (String) CourseC.getSelectedItem();
    if (tempCourseS == null) {
      tempCourseS = "";
    }
    tempCourseS = tempCourseS.trim();
    if (tempCourseS.equals("")) {
      myDialog = new showDialog(pane,"COURSE NAME can NOT be blank!");
      return false;
    }
    
    // Check to see if PERIOD is null
    if ((String)CourseNumClassPdsC.getSelectedItem() == null) {
      myDialog = new showDialog(pane,"PERIOD can NOT be blank!");
      return false;
    }
    
    //Need to check section to
    mySection = SectionT.getText();
    if (mySection == null) {
      mySection = "";
    }
    if (mySection.trim().equals("")) {
      myDialog = new showDialog(pane,"SECTION can NOT be blank!");
      return false;
    }   
    
    // need to remove the spaces
    tempSemesS = ((SchedDBComboBoxModel)SemesterDummyC.getModel()).getCode();
    if (tempSemesS == null) {
      tempSemesS = "";
    }
    tempSemesS = tempSemesS.trim();          
    
    tempPeriodS = ((SchedDBComboBoxModel)CourseNumClassPdsC.getModel()).getCode();
    if (tempPeriodS == null) {
      tempPeriodS = "";
    }
    tempPeriodS = tempPeriodS.trim();          
    
    // I need to check for the room
    tempRoomS = RoomT.getText();
    if (tempRoomS == null) {
      tempRoomS = "";
    }
    tempRoomS = tempRoomS.trim();
    
    // Before updating make sure that a valid primary key is being added.
    if (!((tempSemesS.equals(oldSemesterS)) & 
      (tempCourseS.equals(oldCourseS)) & 
      (tempPeriodS.equals(oldPeriodS)) &
      (tempRoomS.equals(oldRoomS)))) { 

      // ValidatePrimaryKey is consulted only when semester, course, period or room differs from
      // the values kept from the last load or save. A true result is taken to mean a matching
      // record already exists, so the save is refused. Teacher and section take no part in this
      // comparison, so changing only those never triggers the check.
      if (ValidatePrimaryKey()) {
        String errorStringS = "";
        // The dialog lists each changed key part, each padded with spaces. For example, changing
        // course and room gives " course  room ".
        if (!tempSemesS.equals(oldSemesterS)) {
          errorStringS = errorStringS + " semester ";
        }
        if (!tempCourseS.equals(oldCourseS)) {
          errorStringS = errorStringS + " course ";
        }
        if (!(tempPeriodS.equals(oldPeriodS))) {
          errorStringS = errorStringS + " period ";
        }
        if (!(tempRoomS.equals(oldRoomS))) {
          errorStringS = errorStringS + " room ";
        }
        // The save is refused without changing the stored old values, so the user can edit the
        // listed fields and try again.
        myDialog = new showDialog(pane,"This record already exists: Please change one of these values: " + errorStringS);
        return false;
      }  
    }
    
    // If the year is blank, use the current year
    tempYrS = YearT.getText();
    if (tempYrS == null) {
      tempYrS = "";
    }
    // A blank year is filled with myYearS by writing it back into YearT. Anything reading YearT
    // after this sees the current year instead of blank. If myYearS was never set, the field stays
    // blank.
    if (tempYrS.trim().equals("")) {
      YearT.setText(myYearS);
    }
    
     // Check the times of each day and convert them to 24 hours
     int hourI = 0;
     int minI = 0;
     String hourS = "";
     String minS = "";
     String myAmPmStartS = "";
     String myAmPmEndS = "";
     // dayCounter runs from 1 to 6, Monday through Saturday. The loop stops once it reaches 7, so
     // there is no Sunday case. Any failing day returns at once, and days before it have already
     // had their internal fields rewritten.
     do {
       switch(dayCounter) {
         case 1:   //Monday code
           // Check to see if monday is y
           if (MonT.getText().trim().equals("Y")) {
             // need to check for blank entries
             if ((MonStartHourT.getText().trim().equals("")) |
                 (MonStartMinT.getText().trim().equals("")) |
                 (MonEndHourT.getText().trim().equals(""))   |
                 (MonEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"All start AND end times MUST be filled for Monday !!!");
               return false;
             }
           } else {
             // I need to make sure that no hours were select
             if ((!MonStartHourT.getText().trim().equals("")) | 
                 (!MonStartMinT.getText().trim().equals("")) | 
                 (!MonEndHourT.getText().trim().equals(""))   | 
                 (!MonEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"You must select 'Yes' for Monday !!!");
               return false;
             }
           }
           //Convert the hours            
           if (!MonT.getText().trim().equals("")) { 
             // Convert the minutes and hours to 24 hours - This can be done 
             // in this method for all days
             myAmPmStartS = GetAmPmVal(MonStartMinT.getText().trim());
             // The hour is converted to 24-hour form using the marker taken from the start-minute
             // field. Only the converted result goes into the internal field; the displayed hour
             // field keeps what the user typed.
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(MonStartHourT.getText().trim()),myAmPmStartS); 
             hourS = "";
             // Concatenation turns the int into text with no padding, so minute 5 is stored as
             // "5", not "05".
             hourS = hourS + hourI;
             MonStartInternalHrT.setText(hourS);
             // Minutes go through GetMinutesOnly before atoi, so only the minute portion of the
             // field becomes the stored number.
             minI = Functions.atoi(GetMinutesOnly(MonStartMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             MonStartInternalMinT.setText(minS);
             myAmPmEndS = GetAmPmVal(MonEndMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(MonEndHourT.getText().trim()),myAmPmEndS); 
             hourS = "";
             hourS = hourS + hourI;
             MonEndInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(MonEndMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             MonEndInternalMinT.setText(minS);
           } else {  //The monday entry is blank
             // The internal fields are cleared so values from an earlier save of this day do not
             // stay behind once the day is blanked.
             MonStartInternalHrT.setText("");
             MonStartInternalMinT.setText("");
             MonEndInternalHrT.setText("");
             MonEndInternalMinT.setText("");            
           }
         break;
         case 2:  //Tuesday code
           // Check to see if tuesday is y
           if (TuesT.getText().trim().equals("Y")) {
             // need to check for blank entries
             if ((TuesStartHourT.getText().trim().equals("")) |
                 (TuesStartMinT.getText().trim().equals("")) |
                 (TuesEndHourT.getText().trim().equals(""))   | 
                 (TuesEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"All start AND end times MUST be filled for Tuesday !!!");
               return false;
             }
           } else {  // The tuesday entry is NOT y              
             // I need to make sure that no hours were select
             if ((!TuesStartHourT.getText().trim().equals("")) | 
                 (!TuesStartMinT.getText().trim().equals("")) | 
                 (!TuesEndHourT.getText().trim().equals("")) |
                 (!TuesEndMinT.getText().trim().equals(""))) {
               myDialog = new showDialog(pane,"You must select 'Yes' for Tuesday !!!");
               return false;
             }
           }
           //Convert the hours            
           if (!TuesT.getText().trim().equals("")) {
             // Convert the minutes and hours to 24 hours - This can be done 
             // in this method for all days
             myAmPmStartS = GetAmPmVal(TuesStartMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(TuesStartHourT.getText().trim()),myAmPmStartS); 
             hourS = "";
             hourS = hourS + hourI;
             TuesStartInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(TuesStartMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             TuesStartInternalMinT.setText(minS);
             myAmPmEndS = GetAmPmVal(TuesEndMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(TuesEndHourT.getText().trim()),myAmPmEndS); 
             hourS = "";
             hourS = hourS + hourI;
             TuesEndInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(TuesEndMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             TuesEndInternalMinT.setText(minS);
           } else {  //The TUESDAY entry is blank
             TuesStartInternalHrT.setText("");
             TuesStartInternalMinT.setText("");
             TuesEndInternalHrT.setText("");
             TuesEndInternalMinT.setText("");            
           }            
         break;
         case 3:  //Wednesday code
           // Check to see if wednesday is y
           if (WedT.getText().trim().equals("Y")) {
             // need to check for blank entries
             if ((WedStartHourT.getText().trim().equals("")) |
                 (WedStartMinT.getText().trim().equals("")) |
                 (WedEndHourT.getText().trim().equals(""))   |
                 (WedEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"All start AND end times MUST be filled for Wednesday !!!");
               return false;
             }
           } else {
             // I need to make sure that no hours were select
             if ((!WedStartHourT.getText().trim().equals("")) | 
                 (!WedStartMinT.getText().trim().equals("")) | 
                 (!WedEndHourT.getText().trim().equals(""))   | 
                 (!WedEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"You must select 'Yes' for Wednesday !!!");
               return false;
             }
           }
           //Convert the hours
           if (!WedT.getText().trim().equals("")) {
             // Convert the minutes and hours to 24 hours - This can be done 
             // in this method for all days
             myAmPmStartS = GetAmPmVal(WedStartMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(WedStartHourT.getText().trim()),myAmPmStartS); 
             hourS = "";
             hourS = hourS + hourI;
             WedStartInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(WedStartMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             WedStartInternalMinT.setText(minS);
             myAmPmEndS = GetAmPmVal(WedEndMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(WedEndHourT.getText().trim()),myAmPmEndS); 
             hourS = "";
             hourS = hourS + hourI;
             WedEndInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(WedEndMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             WedEndInternalMinT.setText(minS);            
           } else {  //The Wednesday entry is blank
             WedStartInternalHrT.setText("");
             WedStartInternalMinT.setText("");
             WedEndInternalHrT.setText("");
             WedEndInternalMinT.setText("");            
           }
         break;
         case 4:  // Thursday
           // Check to see if thursday is y
           if (ThursT.getText().trim().equals("Y")) {
             // need to check for blank entries
             if ((ThursStartHourT.getText().trim().equals(""))  | 
                 (ThursStartMinT.getText().trim().equals("")) |
                 (ThursEndHourT.getText().trim().equals(""))   |
                 (ThursEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"All start AND end times MUST be filled for Thursday!!!");
               return false;
             }
           } else {
             // I need to make sure that no hours were select
             if ((!ThursStartHourT.getText().trim().equals("")) | 
                 (!ThursStartMinT.getText().trim().equals("")) |
                 (!ThursEndHourT.getText().trim().equals(""))   | 
                 (!ThursEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"You must select 'Yes' for Thursday !!!");
               return false;
             }
           }
           //Convert the hours
           if (!ThursT.getText().trim().equals("")) {             
             // Convert the minutes and hours to 24 hours - This can be done 
             // in this method for all days
             myAmPmStartS = GetAmPmVal(ThursStartMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(ThursStartHourT.getText().trim()),myAmPmStartS); 
             hourS = "";
             hourS = hourS + hourI;
             ThursStartInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(ThursStartMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             ThursStartInternalMinT.setText(minS);
             myAmPmEndS = GetAmPmVal(ThursEndMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(ThursEndHourT.getText().trim()),myAmPmEndS); 
             hourS = "";
             hourS = hourS + hourI;
             ThursEndInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(ThursEndMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             ThursEndInternalMinT.setText(minS);               
           } else {  //The Thursday entry is blank
             ThursStartInternalHrT.setText("");
             ThursStartInternalMinT.setText("");
             ThursEndInternalHrT.setText("");
             ThursEndInternalMinT.setText("");            
           }
         break;
         case 5:  // Friday
           // Check to see if friday is y
           if (FriT.getText().trim().equals("Y")) {
             // need to check for blank entries
             if ((FriStartHourT.getText().trim().equals(""))  | 
                 (FriStartMinT.getText().trim().equals("")) |
                 (FriEndHourT.getText().trim().equals(""))   | 
                 (FriEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"All start AND end times MUST be filled for Friday !!!");
               return false;
             }
           } else {
             // I need to make sure that no hours were select
             if ((!FriStartHourT.getText().trim().equals("")) | 
                 (!FriStartMinT.getText().trim().equals("")) |
                 (!FriEndHourT.getText().trim().equals(""))   |
                 (!FriEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"You must select 'Yes' for Friday !!!");
               return false;
             }
           }
 
           //Convert the hours            
           if (!FriT.getText().trim().equals("")) {
             // Convert the minutes and hours to 24 hours - This can be done 
             // in this method for all days
             myAmPmStartS = GetAmPmVal(FriStartMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(FriStartHourT.getText().trim()),myAmPmStartS); 
             hourS = "";
             hourS = hourS + hourI;
             FriStartInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(FriStartMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             FriStartInternalMinT.setText(minS);
             myAmPmEndS = GetAmPmVal(FriEndMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(FriEndHourT.getText().trim()),myAmPmEndS); 
             hourS = "";
             hourS = hourS + hourI;
             FriEndInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(FriEndMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             FriEndInternalMinT.setText(minS);
           } else {  //The friday entry is blank
             FriStartInternalHrT.setText("");
             FriStartInternalMinT.setText("");
             FriEndInternalHrT.setText("");
             FriEndInternalMinT.setText("");            
           }
         break;
         case 6:  // Saturday 
           // Check to see if saturday is y
           if (SatT.getText().trim().equals("Y")) {
             // need to check for blank entries
             if ((SatStartHourT.getText().trim().equals(""))  | 
                 (SatStartMinT.getText().trim().equals(""))   |
                 (SatEndHourT.getText().trim().equals(""))    |
                 (SatEndMinT.getText().trim().equals("")))    {
               myDialog = new showDialog(pane,"All start AND end times MUST be filled for Saturday !!!");
               return false;
             }
           } else {
             // I need to make sure that no hours were select
             if ((!SatStartHourT.getText().trim().equals("")) | 
                 (!SatStartMinT.getText().trim().equals("")) |
                 (!SatEndHourT.getText().trim().equals(""))   | 
                 (!SatEndMinT.getText().trim().equals("")))  {
               myDialog = new showDialog(pane,"You must select 'Yes' for Saturday !!!");
               return false;
             }
           }
 
           //Convert the hours            
           if (!SatT.getText().trim().equals("")) {  
             // Convert the minutes and hours to 24 hours - This can be done 
             // in this method for all days
             myAmPmStartS = GetAmPmVal(SatStartMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(SatStartHourT.getText().trim()),myAmPmStartS); 
             hourS = "";
             hourS = hourS + hourI;
             SatStartInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(SatStartMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             SatStartInternalMinT.setText(minS);
             myAmPmEndS = GetAmPmVal(SatEndMinT.getText().trim());
             hourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(SatEndHourT.getText().trim()),myAmPmEndS); 
             hourS = "";
             hourS = hourS + hourI;
             SatEndInternalHrT.setText(hourS);
             minI = Functions.atoi(GetMinutesOnly(SatEndMinT.getText().trim()));
             minS = "";
             minS = minS + minI;
             SatEndInternalMinT.setText(minS);               
           } else {  //The saturday entry is blank
             SatStartInternalHrT.setText("");
             SatStartInternalMinT.setText("");
             SatEndInternalHrT.setText("");
             SatEndInternalMinT.setText("");            
           }
         break;

       } // End of switch statement


       dayCounter++; 
     }  while (dayCounter < 7);
     
     //make sure that the new value replaces the old
     oldTeacherS = TeacherT.getText().trim();
     // The section is stored as typed, without trimming, unlike the other old values.
     oldSectionNumS = SectionT.getText();
     oldSemesterS = ((SchedDBComboBoxModel) SemesterDummyC.getModel()).getCode();
     if (oldSemesterS == null) {
       oldSemesterS = "";
     }
     oldSemesterS = oldSemesterS.trim();
     oldCourseS = (String)CourseC.getSelectedItem();
     if (oldCourseS == null) {
       oldCourseS = "";
     }
     oldCourseS = oldCourseS.trim();
     oldPeriodS = ((SchedDBComboBoxModel) CourseNumClassPdsC.getModel()).getCode();
     if (oldPeriodS == null) {
       oldPeriodS = "";
     }
     oldPeriodS = oldPeriodS.trim();
     oldRoomS = RoomT.getText();
     if (oldRoomS == null) {
       oldRoomS = "";
     }
     oldRoomS = oldRoomS.trim();
     return true;
  }

}
