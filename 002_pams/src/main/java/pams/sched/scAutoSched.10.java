package pams.sched;
import java.awt.Color;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JWindow;
import pams.misc.uGabProgress;

public class scAutoSched extends JFrame{
  private boolean graphicTables = true;
  /**
   * Each element is [sidno, pattern Vector, Integer pass], added once per recorded student.
   */
  private Vector stus2V = new Vector(1,1);//hold the patterns for each student
  private Color lightBlueColor = new Color(204,255,255);
  private Color yellowColor = new Color(250,251,206);
  private Color lightGreenColor = new Color(204,255,204);
  private uGabProgress pBar = null;
  private JWindow progressFrame = null;
  private int pass = 0;//Pass Number... 1,2,3 etc...
  private int semesterCount = 2;
  /**
   * Each element is [name, grade, sidno, Integer pass, Integer request count, Integer not-found
   * count, time], matching the ANALYSIS table columns.
   */
  private Vector stusV = new Vector(1,1); //to hold status for each student...
  private int stuCount=0;
  private int totalBar = 0;
  private Vector showVector = new Vector(1,1);
  /**
   * Last sidno handled by the CalendarCheck listener. An empty sidno matches the initial value, so
   * it is skipped until another sidno has been handled.
   */
  private String lastcheckcal2 = "";
  /**
   * Last sidno handled by the CalendarCheck2 listener. It works like lastcheckcal2 but is tracked
   * separately.
   */
  private String lastcheckcal3 = "";
  String name = "";
  String sidno = "";
  String grade ="";

  private int maxMSV = 0;
  private Vector requestV = new Vector(1,1);
  private Vector MSV = new Vector(1,1);
  
  
  private void showStatus(Vector status){
    Vector headV = new Vector(1,1);
    Vector tipsV = new Vector(1,1);
    headV.addElement("PASS");
    tipsV.addElement("MASTER SCHEDULE PASS COUNT");
    headV.addElement("MASTER SCHEDULE");
    tipsV.addElement("MASTER SCHEDULE DESCRIPTION: Click to Schedule With This Master Schedule");
    headV.addElement("SA");
    tipsV.addElement("Number of Singleton Abandonments During Pass");
    headV.addElement("AB");
    tipsV.addElement("Number of Abandonments During Pass");
    headV.addElement("MV");
    tipsV.addElement("Number of Moves During Pass");
    headV.addElement("ST.OV");
    tipsV.addElement("Students Having Overloaded Courses");
    headV.addElement("OVR");
    tipsV.addElement("Number of Overloaded Courses");
    headV.addElement("CAP");
    tipsV.addElement("Number of Courses At Occupancy");
    headV.addElement("VAC");
    tipsV.addElement("Number of Vacant Courses");
    headV.addElement("EMP"); 
    tipsV.addElement("Number of Courses With Fewer Than Minimum Students Enrolled: Amount On Setup");
    headV.addElement("TM");
    tipsV.addElement("End Time of Pass");    
    // The 11 colors match the 11 headers one to one. The widths array has 12 entries, one more
    // than there are columns.
    Color[] colors = {Color.green,Color.green, lightBlueColor,lightBlueColor, lightBlueColor,yellowColor, yellowColor, yellowColor,lightBlueColor, lightBlueColor,lightBlueColor  };
    int[] widths = {40,190,35, 35, 35, 45, 45,45,45,55,55,65};
    // status is a Vector of per-pass rows whose column order must match headV above. Its size is
    // shown as COUNT.
    showDialog6("EFFICIENCY STATUS OF PASS        COUNT:" + status.size() + "    " + getLTime(), headV, status, tipsV, widths,colors, 600);
  }
  
  
  private JCheckBox MSVCheck = new JCheckBox();
  
  private JCheckBox RequestCheck = new JCheckBox();
  private JCheckBox CalendarCheck = new JCheckBox();
  private JCheckBox periodCheck = new JCheckBox();
  private JCheckBox CalendarCheck2 = new JCheckBox();
  private int barValue = 0;
  private int curStuReqCount = 0;
  private int unfoundCount = 0;
  /**
   * Each checkbox acts as a one-shot trigger. Selecting it shows a table, and the listener then
   * clears the box so it can be triggered again.
   */
  private void SetupAction(){
    
   
    
    periodCheck.addChangeListener(new javax.swing.event.ChangeListener(){
      public void stateChanged(javax.swing.event.ChangeEvent ce){
        try {
           // stusV is the collection of students recorded so far. With none recorded, there is
           // nothing to show.
           if(stusV.size() < 1) return;
        }
        catch(NullPointerException npe) {}
         if(periodCheck.isSelected()){
           Vector headV = new Vector(7,1);
           Vector tipsV = new Vector(7,1);
           headV.addElement("STUDENT NAME");
           tipsV.addElement("Name of Student");
           headV.addElement("GRD");
           tipsV.addElement("CURRENT STUDENT GRADE");
           headV.addElement("SIDNO");
           tipsV.addElement("STUDENT ID");
           headV.addElement("PASS");
           tipsV.addElement("PASS NUMBER");
           headV.addElement("REQC");
           tipsV.addElement("Number of Requests for Student");
           headV.addElement("REQE");
           tipsV.addElement("Number of Student Requests Not Found in Current Master Schedule");
           headV.addElement("TIME");
           tipsV.addElement("TIME");
           int[] widths = {160,35,55, 35,35,35,55};
           Color[] colors = {yellowColor,lightGreenColor, lightGreenColor,yellowColor, lightBlueColor,lightBlueColor,  lightGreenColor };
           if(graphicTables)showDialog("ANALYSIS THUS FAR        COUNT:" + stusV.size() + "    " + getLTime(), headV, stusV, tipsV, widths,colors, 390);
           // progressFrame must be set before any of these listeners run, or this call fails.
           progressFrame.toFront();
           // Resetting the checkbox fires this listener again. With the box unselected, that
           // second call does nothing, so the table is only shown once.
           periodCheck.setSelected(false);
         } 
       }                                                                   
    });
    
    
    CalendarCheck2.setSelected(false);
    CalendarCheck2.addChangeListener(new javax.swing.event.ChangeListener(){
        public void stateChanged(javax.swing.event.ChangeEvent ae){
          // Return early when the selected student's sidno matches the last one shown here. This
          // keys on the same sidno as CalendarCheck but keeps its own lastcheckcal3, so the
          // display listener and the recording listener each fire at most once per student.
          if(sidno.equals(lastcheckcal3))return;
          else lastcheckcal3 = sidno;
          if(!graphicTables)  return;
          if(CalendarCheck2.isSelected()){
            Vector studentLoopV = showVector;
            String time = getLTime();
            // graphicTables was already checked as true above, so this assignment has no effect on
            // this path.
            graphicTables = true;
            if(studentLoopV.size() < 1)  return;
            Vector headV = new Vector(1,1);
            Vector tipsV = new Vector(1,1);                                    
            headV.addElement("COURSE");
            tipsV.addElement("Course Description");
            // Builds two groups, one per semester. Each group has period columns 1 to 8 and then a
            // blank marker column, giving 1 + 2*9 = 19 headers in all.
            for(int i=0; i<2; i++){
              for(int j=0; j<8; j++){
                String tempPerd = new Integer(j+1).toString().trim();
                headV.addElement(tempPerd);
                tipsV.addElement("Class Period " + tempPerd);
              }
              headV.addElement("");
              tipsV.addElement("Semester Marker Column");
            }
            int[] widths; Color[] colors;
            // When there are more than four semesters, the widths place a narrow marker column
            // after every four periods. Otherwise the markers come after every eight, matching the
            // two 8-period groups in the headers. Both width arrays hold 23 entries, more than the
            // 19 headers.
            if(semesterCount > 4){
              widths = new int[]{170,35,35,35,35, 10, 35,35,35,35,10, 35,35,35,35,10, 35,35,35,35,10, 35,35};
              colors = new Color[] {yellowColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                Color.red, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                lightBlueColor  };
            }
            else{
              widths = new int[]{170,35,35,35,35,35,35,35,35, 10, 35,35,35,35,35,35,35,35,10, 35,35,35,35};
              colors = new Color[] {yellowColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                Color.red, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                lightBlueColor  };
            }
            String titleS = "PATTERN FOR:" + name + " " + sidno + " " + grade + "    CNT:" + studentLoopV.size() + "    " + time;
            if(graphicTables)showDialog3(titleS, headV, studentLoopV, tipsV, widths,colors);  
            progressFrame.toFront();
            CalendarCheck2.setSelected(false);
          }
        }
    });
     CalendarCheck.setSelected(false);
    CalendarCheck.addChangeListener(new javax.swing.event.ChangeListener(){
        public void stateChanged(javax.swing.event.ChangeEvent ae){
          // Return early when the selected student's sidno matches the last one handled here.
          // Because the listener clears its own checkbox at the end, this guard limits recording
          // to one entry per student in stusV and stus2V. If the same sidno comes through again,
          // even on a later pass, nothing is recorded.
          if(sidno.equals(lastcheckcal2))return;
          else lastcheckcal2 = sidno;
          if(CalendarCheck.isSelected()){
            Vector studentLoopV = showVector;
            String time = getLTime();
            // graphicTables is forced to true here, so the table is always built on this path and
            // the following test always passes.
            graphicTables = true;
            if(graphicTables){
              // Returning on an empty pattern skips the recording below, so a student with no
              // pattern rows is never added to stusV or stus2V.
              if(studentLoopV.size() < 1)  return;
              Vector headV = new Vector(1,1);
              Vector tipsV = new Vector(1,1);                                    
              headV.addElement("COURSE");
              tipsV.addElement("Course Description");
              for(int i=0; i<2; i++){
                for(int j=0; j<8; j++){
                  String tempPerd = new Integer(j+1).toString().trim();
                  headV.addElement(tempPerd);
                  tipsV.addElement("Class Period " + tempPerd);
                }
                headV.addElement("");
                tipsV.addElement("Semester Marker Column");
              }
              int[] widths; Color[] colors;
              if(semesterCount > 4){
                widths = new int[]{170,35,35,35,35, 10, 35,35,35,35,10, 35,35,35,35,10, 35,35,35,35,10, 35,35};
                colors = new Color[] {yellowColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                  Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                  Color.red, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                  Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                  Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                  lightBlueColor  };
              }
              else{
                widths = new int[]{170,35,35,35,35,35,35,35,35, 10, 35,35,35,35,35,35,35,35,10, 35,35,35,35};
                colors = new Color[] {yellowColor, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                  lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                  Color.red, lightGreenColor, lightGreenColor, lightGreenColor, lightGreenColor,
                  lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                  Color.red, lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,
                  lightBlueColor  };
              }
              String titleS = "PATTERN FOR:" + name + " " + sidno + " " + grade + "    CNT:" + studentLoopV.size() + "    " + time;
              if(graphicTables)showDialog3(titleS, headV, studentLoopV, tipsV, widths,colors);  
              progressFrame.toFront();
            }
            Vector collectV = new Vector(1,1);
      
            collectV.addElement(name);
            collectV.addElement(grade);
            collectV.addElement(sidno);
            collectV.addElement(new Integer(pass));
            collectV.addElement(new Integer(curStuReqCount)); 
            collectV.addElement(new Integer(unfoundCount));
            // time is read before the dialog opens, so this row carries the same timestamp as the
            // pattern title.
            collectV.addElement(time);
        
            // Each stusV row is in the same column order as the ANALYSIS table headers: name,
            // grade, sidno, pass, request count, not-found count, time.
            stusV.addElement(collectV);
          
        //hang on to the student's course pattern along with sidno and pass
            Vector tempHoldV = new Vector(1,1);
            tempHoldV.addElement(sidno);
            // This stores a reference to showVector, not a copy. If showVector is later changed in
            // place rather than replaced, earlier entries will change too.
            tempHoldV.addElement(studentLoopV);
            tempHoldV.addElement(new Integer(pass));
            stus2V.addElement(tempHoldV);
            // barValue adds up the rows of every student pattern recorded. The bar's value comes
            // from stuCount instead.
            barValue = barValue + studentLoopV.size();
            // The bar shows students processed as a percentage of request rows. For example,
            // stuCount 30 with 120 request rows gives 25. requestV must not be empty here, or this
            // divides by zero.
            pBar.setValue((stuCount*100)/requestV.size());
            CalendarCheck.setSelected(false);
          }
        }
    });
  
    
    MSVCheck.addChangeListener(new  javax.swing.event.ChangeListener(){
      public void stateChanged(javax.swing.event.ChangeEvent ae){
         try {
           // Showing the master schedule is skipped until maxMSV is at least 1.
           if(maxMSV < 1) return;
        }
        catch(NullPointerException npe) {return;}
        if(MSVCheck.isSelected()){
           Vector headV = new Vector(1,1);
           Vector tipsV = new Vector(1,1);
           headV.addElement("COURSE");
           tipsV.addElement("Course Description");
           headV.addElement("SEM");
           tipsV.addElement("Semesters Course Occupies");
           headV.addElement("PD");
           tipsV.addElement("Course Period");
           headV.addElement("SEC");
           tipsV.addElement("Course Section");
           headV.addElement("TEA");
           tipsV.addElement("Teachers Name");
           headV.addElement("ROOM");
           tipsV.addElement("Classroom");
           headV.addElement("DOW");
           tipsV.addElement("Day Of Week");
           headV.addElement("MAX");
           tipsV.addElement("Class Occupancy Maximum");
           headV.addElement("LOAD");
           tipsV.addElement("Number of Student Currently Occupying Course");
           headV.addElement("LOCKS");
           tipsV.addElement("Lock: Course must be taught along with another Course as Listed under this lock number");
           int[] widths = {160, 35, 35,60,65,35, 55, 35, 35,35, 35, 35,35,35,35,35, 35,35, 35, 35,35};
           Color[] colors = {yellowColor,yellowColor, yellowColor,yellowColor, lightGreenColor,lightGreenColor, lightGreenColor, lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor, 
                             lightBlueColor, lightBlueColor, lightBlueColor,lightBlueColor,lightBlueColor, lightBlueColor,lightBlueColor,lightBlueColor,lightBlueColor    };
           showDialog1("MASTER SCHEDULE   CNT:" + MSV.size() + " " + getLTime(), headV, MSV, tipsV, widths,colors);
           progressFrame.toFront();
           MSVCheck.setSelected(false);
           // Clears the progress bar after the master-schedule view. The next recorded student
           // sets it again.
           pBar.setValue(0);
        }
      }
    });
    
    
    
     RequestCheck.addChangeListener(new javax.swing.event.ChangeListener(){                                                                           
        public void stateChanged(javax.swing.event.ChangeEvent e) {
          try {
            // totalBar is reassigned to the request count on every change event, including the one
            // where the box is unselected.
            totalBar = requestV.size();
            if(totalBar < 1) return;
          }
          catch(NullPointerException npe) {return;}
  if(RequestCheck.isSelected()){
    
    Vector headV = new Vector(1,1);
           Vector tipsV = new Vector(1,1);
           headV.addElement("STUDENT NAME");
           tipsV.addElement("STUDENTS NAME: " + assignToolTip("stlname"));
           headV.addElement("GRD");
           tipsV.addElement("GRADE OF STUDENT:" + assignToolTip("stgrade") );
           headV.addElement("SIDNO");
           tipsV.addElement("STUDENT ID:" + assignToolTip("stsidno"));
           headV.addElement("COURSE");
           tipsV.addElement("COURSE DESC:" + assignToolTip("cocorlocal"));
           headV.addElement("CO.GD");
           tipsV.addElement("COURSE GRADE" + assignToolTip("cogdfrom"));
           headV.addElement("HORZ");
           tipsV.addElement("HORIZONTAL COURSE LENGTH: Number of Semesters Course Occupies: cosemesters");
           headV.addElement("VERT");
           tipsV.addElement("VERTICAL COURSE LENGTH: Number of Periods Course Occupies: coperiods");
           headV.addElement("HONORS");
           tipsV.addElement("COURSE HONOR CODES:" + assignToolTip("cocomm"));
           headV.addElement("STD");
           tipsV.addElement("COURSE STANDARD:" + assignToolTip("costd"));
           headV.addElement("PTY");
           tipsV.addElement("COURSE PRIORITY:" + assignToolTip("coprereq1"));
           headV.addElement("SEQ");
           tipsV.addElement("COURSE SEQUENCE:" + assignToolTip("coprereq2"));
           headV.addElement("VOED");
           tipsV.addElement("COURSE VOCATIONAL ED FLAG:" + assignToolTip("covoed"));
           headV.addElement("GRP");
           tipsV.addElement("COURSE GROUP:" + assignToolTip("cogroup"));
           headV.addElement("HLF");
           tipsV.addElement("HALF YEAR FLAG:" + assignToolTip("schalfyear"));
                    
           Color[] colors = {yellowColor, lightBlueColor,lightBlueColor, yellowColor,yellowColor, 
                             lightGreenColor, lightGreenColor, lightBlueColor,lightBlueColor,lightBlueColor,
                             lightBlueColor,lightGreenColor,lightBlueColor,lightBlueColor,lightBlueColor,
                            lightBlueColor,lightGreenColor, lightGreenColor    };
           int[] widths = {160, 35, 45,125,35,35, 45, 35, 35, 35, 35, 35,35,35,35,35,35,35, 35};
           showDialog2("STUDENT REQUESTS      CNT:" + totalBar + "    " + getLTime(), headV, requestV, tipsV, widths,colors);
           progressFrame.toFront();
           RequestCheck.setSelected(false);
           // Clears the progress bar after the request view. The bar is filled again from stuCount
           // as students are recorded.
           pBar.setValue(0);
                
        }}                                              
    });                                               

    
  }
  

 
}
