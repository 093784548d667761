package pams.sched;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.io.Serializable;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import pams.misc.MessageDialog;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;

public class UsersSchedprdEditor extends JFrame 
   implements Runnable,ActionListener, Serializable, pams.SchedulerDB.SchedulerDBListener, 
              javax.swing.event.TableModelListener,javax.swing.event.TableColumnModelListener,
              java.awt.event.MouseListener,
              javax.swing.event.ListSelectionListener,java.awt.event.WindowListener {

    
    private Object MouseObject;
    private boolean Done=false;
    
     private PAMSLabel StuLastNameL = new PAMSLabel("Student Name",
                                                   "",false ,false,true);
     private PAMSLabel SidnoL = new PAMSLabel("Sidno",
                                                   "",false ,false,true);
     private PAMSLabel GradePdL = new PAMSLabel("Grade Pd",
                                                   "",false ,false,true);
    

    
      private PAMSLabel ClassPdL = new PAMSLabel("Class Pd",
                                                   "",false ,false,true);
      private PAMSLabel RoomL = new PAMSLabel("Room",
                                                    "",false ,false,true);
      private PAMSLabel SectionL = new PAMSLabel("Section",
                                                      "",false ,false,true);
      private PAMSLabel CourseCodeL = new PAMSLabel("Course Code",
                                                      "",false ,false,true);
      private PAMSLabel TeacherL = new PAMSLabel("Teacher",
                                                    "",false ,false,true);
      private PAMSLabel GradeL = new PAMSLabel("Grade",
                                                  "",false ,false,true);
      private PAMSLabel DowL = new PAMSLabel("Dow",
                                                "",false ,false,true);
             
      private MessageDialog dialog;                                
      private String SavedFinder="";
      
      private PAMSLabel SchedCourseL = new PAMSLabel("Course Name",
                                                      "",false ,false,true);
     
      private PAMSLabel SchTypeL = new PAMSLabel("School Type",
                                                      "",false ,false,true);
      private PAMSLabel SchErrL = new PAMSLabel("Sch Err",
                                                  "",false ,false,true);
      private PAMSLabel CourseCatL = new PAMSLabel("Course Cat",
                                                      "",false ,false,true);
      private PAMSLabel Misc1L = new PAMSLabel("Misc 1",
                                                  "",false ,false,true);
      private PAMSLabel Misc2L = new PAMSLabel("Misc 2",
                                                  "",false ,false,true);
      private PAMSLabel Misc3L = new PAMSLabel("Misc 3",
                                                  "",false ,false,true);
      private PAMSLabel PartL = new PAMSLabel("Part",
                                                "",false ,false,true);
      private PAMSLabel StaffNumL = new PAMSLabel("Staff Num",
                                                     "",false ,false,true);
      
      
      private PAMSLabel SchedDateL = new PAMSLabel("Sched Date",
                                                "",false ,false,true);
      
      private PAMSLabel DropDateL = new PAMSLabel("Drop Date",
                                                 "",false ,false,true);
      
      private String PrePreLastPrimaryLook="";
      private String LastPrePrimaryLook="";
      private String LastPrimaryLook="";  
     

     private JTextField SidnoT  = new JTextField();
   
     private JTextField ClassPdT = new JTextField();
     private JTextField RoomT = new JTextField();
     private JTextField SectionT = new JTextField();
     private JTextField CourseCodeT = new JTextField();
     private JTextField TeacherT = new JTextField();
     private JTextField DowT = new JTextField();
     private JTextField SchTypeT = new JTextField();
     private JTextField SchErrT = new JTextField();
     private JTextField CourseCatT = new JTextField();
     private JTextField Misc1T = new JTextField();
     private JTextField Misc2T = new JTextField();
     private JTextField Misc3T = new JTextField();
     private JTextField PartT = new JTextField();
     private JTextField StaffNumT = new JTextField();
     private JTextField SchedDateT = new JTextField();
     private JTextField DropDateT = new JTextField();

     private JTextField GradeT = new JTextField();
    
     private JTextField SchedCourseT = new JTextField();
    
    private String Finder="";

    private DialogHandler dh = new DialogHandler();

    private JComboBox stuNameC;
    private JComboBox GradePdC;
                                           
    private RecordUpdateThread RecnumThread = new RecordUpdateThread();
    
    private TeacherGridThread TeachGridThread = new TeacherGridThread();
    
    private MouseThread MouseStart= new MouseThread();  
    
    /**
     * -1 means no labelled field is active.
     */
    private int LastActiveItem=-1;    
    
    private ResultSet myRS;
    private ResultSet myRS5;
    
    
  
    /**
     * Static, so the current sort column is shared by every editor instance in the program, not
     * kept per window.
     */
    public static String PrimaryLook="KEYNAME";
    
     public class MouseThread extends Thread {
            
        public void run() {
            
            Object ob=null;
            
          // Runs once per label click. The thread suspends itself at the top of each pass, and
          // whoever sets MouseObject resumes it. It leaves the loop only when Done is set and it
          // is resumed once more.
          while (!Done) {
            try {
              MouseStart.suspend();
          
            } catch (Exception ex) {
            }   

          
          ob = MouseObject;
          
           // Shift the sort-key history back one step before PrimaryLook changes. After the shift,
           // LastPrimaryLook holds the key that was active before this click.
           PrePreLastPrimaryLook=LastPrePrimaryLook;
           LastPrePrimaryLook=LastPrimaryLook;
           LastPrimaryLook=PrimaryLook;
           
          
         
          // Each label maps to a fixed LastActiveItem index (0 to 20) and a column name used as
          // PrimaryLook. Finder takes that field's current text. A click on any other object
          // leaves PrimaryLook and Finder unchanged and sets the index to -1.
          if (ob==StuLastNameL){
           LastActiveItem=20;
           StuLastNameL.setForeground(Color.blue);
           // Either way PrimaryLook ends up as KEYNAME here. The check only skips a write when the
           // name key is already the previous key.
           if (!LastPrimaryLook.equals("KEYNAME"))
             PrimaryLook="KEYNAME"; 
           // The name and grade-period labels take their search value from a combo box; every
           // other label reads its text field.
           Finder=stuNameC.getSelectedItem().toString();
          } else if (ob==SchedDateL){
           LastActiveItem=0;
           SchedDateL.setForeground(Color.blue);
           PrimaryLook="scscheddate";
           Finder=SchedDateT.getText();
          } else if (ob==DropDateL){
           LastActiveItem=1;
           DropDateL.setForeground(Color.blue);
           PrimaryLook="scdropdate";
           Finder=DropDateT.getText();
          } else if (ob==SchedCourseL){
           LastActiveItem=2;
           SchedCourseL.setForeground(Color.blue);
           PrimaryLook="sccor";
           Finder=SchedCourseT.getText();
          } else if (ob==GradeL){
           LastActiveItem=3;
           GradeL.setForeground(Color.blue);
           PrimaryLook="scgrade";
           Finder=GradeT.getText();
          } else if (ob==ClassPdL){
           LastActiveItem=4;
           ClassPdL.setForeground(Color.blue);
           PrimaryLook="scclsprd";
           Finder=ClassPdT.getText();
          } else if (ob==SectionL){
           LastActiveItem=5;
           SectionL.setForeground(Color.blue);
           PrimaryLook="scsec";
           Finder=SectionT.getText();
          }   else if (ob==SidnoL){
           LastActiveItem=6;
           SidnoL.setForeground(Color.blue);
           PrimaryLook="scsidno";
           Finder=SidnoT.getText();
          } else if (ob==TeacherL){
           LastActiveItem=7;
           TeacherL.setForeground(Color.blue);
           PrimaryLook="sctea";
           Finder=TeacherT.getText();
          } else if (ob==RoomL){
           LastActiveItem=8;
           RoomL.setForeground(Color.blue);
           PrimaryLook="scclsrm";
           Finder=RoomT.getText();
          } else if (ob==GradePdL){
           LastActiveItem=9;
           GradePdL.setForeground(Color.blue);
           PrimaryLook="scgrdprd";
           Finder=GradePdC.getSelectedItem().toString();
          } else if (ob==CourseCodeL){
           LastActiveItem=10;
           CourseCodeL.setForeground(Color.blue);
           PrimaryLook="sccorcode";
           Finder=CourseCodeT.getText();
          } else if (ob==DowL){
           LastActiveItem=11;
           DowL.setForeground(Color.blue);
           PrimaryLook="scdow";
           Finder=DowT.getText();
          } else if (ob==SchTypeL){
           LastActiveItem=12;
           SchTypeL.setForeground(Color.blue);
           PrimaryLook="scschtype";
           Finder=SchTypeT.getText();
          } else if (ob==SchErrL){
           LastActiveItem=13;
           SchErrL.setForeground(Color.blue);
           PrimaryLook="scscherr";
           Finder=SchErrT.getText();
          } else if (ob==CourseCatL){
           LastActiveItem=14;
           CourseCatL.setForeground(Color.blue);
           PrimaryLook="sccorcat";
           Finder=CourseCatT.getText();
          } else if (ob==Misc1L){
           LastActiveItem=15;
           Misc1L.setForeground(Color.blue);
           PrimaryLook="scmisc1";
           Finder=Misc1T.getText();
          } else if (ob==Misc2L){
           LastActiveItem=16;
           Misc2L.setForeground(Color.blue);
           PrimaryLook="scmisc2";
           Finder=Misc2T.getText();
          } else if (ob==Misc3L){
           LastActiveItem=17;
           Misc3L.setForeground(Color.blue);
           PrimaryLook="scmisc3";
           Finder=Misc3T.getText();
          } else if (ob==PartL){
           LastActiveItem=18;
           PartL.setForeground(Color.blue);
           PrimaryLook="scpart";
           Finder=PartT.getText();
          } else if (ob==StaffNumL){
           LastActiveItem=19;
           StaffNumL.setForeground(Color.blue);
           PrimaryLook="scstaffnum";
           Finder=StaffNumT.getText();
          } else 
           LastActiveItem=-1;           
          
          // SavedFinder keeps only the first non-empty search value. Later clicks never overwrite
          // it once it is set.
          if (SavedFinder.equals("")) {
              SavedFinder=Finder;
          }
               
          // Drop the newly chosen sort key from the history of earlier keys
          if (PrePreLastPrimaryLook.equals(PrimaryLook))
              PrePreLastPrimaryLook="";
          
          // If the new key already sits second in the history, pull the third entry up so no gap
          // or duplicate is left. For example, with history (scsec, scgrade, sccor) and a new key
          // of scgrade, the history becomes (scsec, sccor, "").
          if (LastPrePrimaryLook.equals(PrimaryLook)) {
              if (PrePreLastPrimaryLook.equals(""))
                LastPrePrimaryLook="";
              else {
                LastPrePrimaryLook=PrePreLastPrimaryLook;
                PrePreLastPrimaryLook="";
              }
          }
          
          // Same for the most recent entry. For example, with history (scgrade, sccor, scsec) and
          // a new key of scgrade, it becomes (sccor, scsec, ""). In every case the history never
          // repeats the current key.
          if (LastPrimaryLook.equals(PrimaryLook)) {
              if (LastPrePrimaryLook.equals(""))
                LastPrimaryLook="";
              else {
                LastPrimaryLook=LastPrePrimaryLook;
                LastPrePrimaryLook=PrePreLastPrimaryLook;
                PrePreLastPrimaryLook="";
              }
          }

     } //End While loop
     // Once the window is closing, the grid thread is stopped together with this one.
     try {
     TeachGridThread.stop();
     } catch (Exception ex) {
         TeachGridThread.stop();
     }
    } //end Run
    }  

        private void Insert(String InsertS) {
         java.sql.Statement stmt=null;

     try {
        // Each call opens a new statement on the shared connection. Every exception in a chained
        // SQLException is printed in turn, not just the first.
        stmt = PAMSFrame.getConnection().createStatement();
     } catch (SQLException ex) {
              while (ex != null) {
             String message3="SQL Exception: " + ex.getMessage ();
            ex = ex.getNextException ();
            System.out.println(message3 );
        }
     }

       try {
           stmt.execute (InsertS);
        } catch (SQLException ex) {
              while (ex != null) {
             String message3="SQL Exception: " + ex.getMessage ();
            ex = ex.getNextException ();
            System.out.println(message3 );
        }
       }
         
     }

     private boolean NeverEnding=true;
     
     public void windowDeactivated(java.awt.event.WindowEvent we){
     }
     public void windowActivated(java.awt.event.WindowEvent we){
     }
     /**
      * The flags are cleared before the threads are resumed, so each suspended loop wakes, sees
      * its flag and exits its while loop. The references are then dropped, so the threads cannot
      * be resumed again from here.
      */
     public void windowClosing(java.awt.event.WindowEvent we){
              NeverEnding=false;
              Done=true;
              this.RecnumThread.resume();
              this.TeachGridThread.resume();
              TeachGridThread=null;
              RecnumThread=null;
              TeachGridThread=null;

     }
     public void windowDeiconified(java.awt.event.WindowEvent we){
     }
     public void windowIconified(java.awt.event.WindowEvent we){
     }
     public void windowClosed(java.awt.event.WindowEvent we){
     }
     public void windowOpened(java.awt.event.WindowEvent we){
     }
     
    
    /**
     * Keeps myRS5 lined up with myRS. Each time it is resumed, it finds the myRS5 row whose recnum
     * equals the recnum of the current myRS row.
     */
    public class RecordUpdateThread extends Thread {
            
        public void run() {
            
            NeverEnding=true;

         String recnum="";
         String matchRecnum="";
         boolean matched=false;

          while (NeverEnding) {
            try {
              RecnumThread.suspend();
              // Reset per pass. A failed read of myRS leaves the previous matchRecnum in place.
              matched=false;
           try {
             matchRecnum=myRS.getString("recnum");
           } catch  (Exception e) {  

           }
           
           // Move myRS5 forward to the row whose recnum matches the current row of myRS
           if ((matchRecnum != null) && (!matchRecnum.equals(""))) {
           
           // Moves only forward through myRS5 and never rewinds. The search ends on a match, or
           // when next() throws. A next() that returns false at the end does not end the loop by
           // itself.
           while (!matched) {
             try {
             recnum=myRS5.getString("recnum");
             
             if (recnum.equals(matchRecnum))
                 matched=true;
             } catch (Exception e) {   
            }

            
            if (!matched)   
             try {
             myRS5.next();
             } catch (Exception e)  
            {break;}
            } //end while not matched
           } //end if matchRecnum nulls
           
    
           
          } catch (Exception ex) {
          String message3="Thread Death Exception (getting Data): " + ex.getMessage ();
            System.out.println(message3 );
          }
          } //end While loop
          // Runs only after windowClosing clears NeverEnding.
          myRS=null;
    } //end Run
    }
    
    
    /**
     * Asks whether to save when didChangeData reports changed fields. A null first entry means
     * nothing changed and no dialog is shown.
     */
    private void DoWarn() {
        
         String[] CheckChanges = didChangeData();
               
        if (CheckChanges[0] != null) {
          String Warning="";
          String SavedWarning1="";
          String SavedWarning2="";
          String SavedWarning3="";
          boolean SavedStuff=false;
          int RowCount=0;
          
         // Reads exactly 30 entries, so didChangeData must return an array at least that long.
         // Null and empty entries are skipped.
         for (int i=0;i<30;i++) {
          if ((CheckChanges[i] != null) && (!CheckChanges[i].equals(""))) {
            Warning=Warning+CheckChanges[i]+ ", ";
            SavedStuff=true;
            // A non-empty entry at index 7, 14, 21 or 28 closes the current line. The first line
            // can therefore hold up to 8 names and later lines up to 7. For example, with entries
            // 0 to 9 all set, line one lists indexes 0 to 7 and the last line lists 8 and 9.
            if ((i!=0) && ((i % 7)==0)) {
              RowCount++;
              // Only the three most recent finished lines are kept. With four finished lines, the
              // first is dropped from the dialog.
              SavedWarning3=SavedWarning2;
              SavedWarning2=SavedWarning1;
              SavedWarning1=Warning;
              Warning="";
            }
          }
         }
         
         if (SavedStuff){
             String[] FinalWarning;
             
             
             // The open last line has its trailing ", " cut off and a period added. Finished lines
             // keep their trailing comma.
             switch (RowCount) {
              case 0:
                FinalWarning = new String[]{"   The Following Fields were changed:",
                                 Warning.substring(0,Warning.length()-2)+". ",
                                 "  Would you like to Save these changes?"};
                break;
             case 1:
                FinalWarning = new String[]{"   The Following Fields were changed:",
                                 SavedWarning1,
                                 Warning.substring(0,Warning.length()-2)+". ",
                                 "  Would you like to Save these changes?"};
                break;
             case 2:
                FinalWarning = new String[]{"   The Following Fields were changed:",
                                 SavedWarning2,
                                 SavedWarning1,
                                 Warning.substring(0,Warning.length()-2)+". ",
                                 "  Would you like to Save these changes?"};
                break;
                default:
                FinalWarning = new String[]{"   The Following Fields were changed:",
                                 SavedWarning3,
                                 SavedWarning2,
                                 SavedWarning1,
                                 Warning.substring(0,Warning.length()-2)+". ",
                                 "  Would you like to Save these changes?"};
             }
               
             
             String[] buttons = {"Yes", "No", "Cancel"};
                // A non-modal dialog, so this method returns at once. The Yes, No and Cancel
                // choices are handled by dh, not here.
                dialog = new MessageDialog(this, 
                                           "Confirmation",
                                           false,
                                           FinalWarning,
                                           buttons,dh,dh);
                dialog.setLocation(75,75);
                dialog.show();
         }  

        }
    }
  


}
