package pams.sched;

import java.awt.Container;
import java.awt.Cursor;
import java.sql.ResultSet;
import javax.swing.JFrame;
import javax.swing.JTextField;
import pams.misc.Functions;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;

public class scCorReq extends JFrame implements Runnable {
   private JTextField stugenderT;
   JTextField nameT;
   JTextField sidnoT;
   JTextField stuSchoolT;
   JTextField stuDistT;
   JTextField gradeT;
   private JTextField teamT;
   showDialog myDialog;
   boolean useSpecCodesBool;
   Container thisPane;
   String savestuYrS;
   String saveDistS;
   String saveSchoolS;
   String saveStuGdFromS;
   String saveStuGdToS;
   private String saveLnameS;
   private String saveFnameS;
   private String saveMidNameS;
   ResultSet stusRS;
   ResultSet schedulesRS;


   // ****************************************************************************************
   // method to update the student
   // ****************************************************************************************
   void updateStudent(int recordI) {

      try {

         if (stusRS == null) {
            String msg = "No students were found for:\n\n";
            msg += "Year:    " + savestuYrS + "\n";
            msg += "Dist:    " + saveDistS + "\n";
            msg += "School:  " + saveSchoolS + "\n";
            msg += "Grade Range:  " + saveStuGdFromS + "  to  " + saveStuGdToS + "\n";
            myDialog = new showDialog(thisPane, msg, true);
            return;
         }

         // Every lookup rewinds to the first row, so stusRS must be scrollable; on a forward-only
         // result set first() throws, and the outer catch shows the "Unable to update" dialog.
         stusRS.first();

         String recnumS = "";
         String mySidnoS = "";
         String stGdS = "";

         while (true) {
            recnumS = stusRS.getString("recnum");
            if (recnumS == null) {
               recnumS = "";
            }
            recnumS = recnumS.trim();
            // Record numbers are compared as integers, so a padded value such as " 0042" still
            // matches recordI 42; a blank or non-numeric recnum goes through Functions.atoi before
            // the compare.
            int recnumI = Functions.atoi(recnumS);
            if (recnumI == recordI) {
               mySidnoS = stusRS.getString("stsidno");
               if (mySidnoS == null) {
                  mySidnoS = "";
               }
               mySidnoS = mySidnoS.trim();
               // ====================================================
               // check if student is within the grade range
               // ====================================================
               stGdS = stusRS.getString("stgrade");
               if (stGdS == null) {
                  stGdS = "";
               }
               stGdS = stGdS.trim();
               // Grades are compared numerically against the saved bounds. With the range "9" to
               // "12", a grade of "10" passes, while a string comparison would put "10" before
               // "9".
               if (Functions.atoi(stGdS) < Functions.atoi(saveStuGdFromS) ||
                   Functions.atoi(stGdS) > Functions.atoi(saveStuGdToS)) {
                  myDialog = new showDialog(thisPane, "The student you selected is outside\n" +
                                                      "of your grade range:\n\n" +
                                                      "Grade From:  " + saveStuGdFromS + "  to  " + saveStuGdToS,
                                                      true);
                  return;
               }
               // ====================================================
               // student is within grade range, update the screen
               // ====================================================
               updateStuDemoPanel(mySidnoS, recnumS);
               // This replaces the schedules result set held by the class for whichever student is
               // on screen.
               schedulesRS = getSchedules(mySidnoS, true);
               updateRequestTable(mySidnoS);
               return;
            }
            // ====================================================
            // get the next record
            // ====================================================
            if (stusRS.next() == false) {
               break;
            }
         }
         // ====================================================
         // if no student found
         // ====================================================
         String msg = "The student you selected does not match setup criteria.\n";
         msg += "Please verify the grade for the student you selected,\n";
         msg += "and make sure the student is an active student\n\n";
         // useSpecCodesBool indicates that we are using special codes to get students
         if (useSpecCodesBool ) {
            msg += "Records limited on special codes !\n\n";
         }
         msg += "Year:    " + savestuYrS + "\n";
         msg += "Dist:    " + saveDistS + "\n";
         msg += "School:  " + saveSchoolS + "\n";
         msg += "Grade Range:  " + saveStuGdFromS + "  to  " + saveStuGdToS + "\n";
         myDialog = new showDialog(thisPane, msg, true);
      }
      catch(Exception stuUpEx2) {
         System.out.println("in 'updateStudent', exception stuUpEx2 is:  " + stuUpEx2);
         myDialog = new showDialog(getContentPane(),
                                   "Unable to update the screen for student\n" +
                                   "with record number:  " + recordI +
                                   "\n\nERROR:\n\n" + stuUpEx2.toString(),
                                   true);
      }
   }
   // ****************************************************************************************
   // method to update the student panel at the top
   // ****************************************************************************************
   void updateStuDemoPanel(String mySidnoS, String inrecnumS) {

      try {

         // ==========================================
         // initialize all JTextFields at top of screen
         // ==========================================
         nameT.setText("");
         gradeT.setText("");
         sidnoT.setText("");
         stuSchoolT.setText("");
         stuDistT.setText("");
         stugenderT.setText("");
         teamT.setText("");

         // ==========================================
         // log if student record number is empty
         // ==========================================
         if (
            inrecnumS == null) {
            inrecnumS = "";
         }
         inrecnumS = inrecnumS.trim();
         // An empty record number is only logged. The search still runs, and it can match only a
         // row whose recnum is also blank or null.
         if (inrecnumS.equals("")) {
            System.out.println("in method 'updateStuDemoPanel', " +
                               "returning b/c inrecnumS is empty");
         }

         // ========================================
         // if students ResultSet object is null, don't continue
         // ========================================
         if (stusRS == null) {
            return;
         }

         // ========================================
         // move back to first record in students ResultSet object
         // ========================================
         try {
            stusRS.first();
         }
         catch(Exception stuFirstEx) {
            System.out.println("in 'updateStuDemoPanel', Exception stuFirstEx is:  " + stuFirstEx);
            myDialog = new showDialog(getContentPane(),
                                      "No student records were found for your setup criteria",
                                      true);
            return;
         }

         // ========================================
         // find the student using sidno and record number
         // ========================================
         try {
            String lnameS="", fnameS="", midnameS="", gradeS="", sidnoS="",
                   strecnumS="", schS="", distS="", genderS="", teamS="", tmpnameS="";

            if (mySidnoS == null) {
               mySidnoS = "";
            }
            mySidnoS = mySidnoS.trim();

            while (true) {
               sidnoS = stusRS.getString("stsidno");
               if (sidnoS == null) {
                  sidnoS = "";
               }
               sidnoS = sidnoS.trim();

               strecnumS = stusRS.getString("recnum");
               if (
                  strecnumS == null) {
                  strecnumS = "";
               }
               strecnumS = strecnumS.trim();

               // Both values were trimmed and nulls were turned into "", so padded database values
               // still compare equal here.
               if (sidnoS.equals(mySidnoS) == true &&
                   strecnumS.equals(inrecnumS) == true) {
                  genderS = stusRS.getString("stgender");
                  if (genderS == null) {
                     genderS = "";
                  }
                  genderS = genderS.trim();
                  lnameS = stusRS.getString("stlname");
                  if (lnameS == null) {
                     lnameS = "";
                  }
                  lnameS = lnameS.trim();
                  // save in a class variable so to be used elsewhere
                  saveLnameS = lnameS;
                  fnameS = stusRS.getString("stfname");
                  if (fnameS == null) {
                     fnameS = "";
                  }
                  fnameS = fnameS.trim();
                  // save in a class variable so to be used elsewhere
                  saveFnameS = fnameS;
                  midnameS = stusRS.getString("stmidname");
                  if (midnameS == null) {
                     midnameS = "";
                  }
                  midnameS = midnameS.trim();
                  // save in a class variable so to be used elsewhere
                  saveMidNameS = midnameS;
                  gradeS = stusRS.getString("stgrade");
                  if (gradeS == null) {
                     gradeS = "";
                  }
                  gradeS = gradeS.trim();
                  schS = stusRS.getString("stschool");
                  if (schS == null) {
                     schS = "";
                  }
                  schS = schS.trim();
                  distS = stusRS.getString("stdistrict");
                  if (distS == null) {
                     distS = "";
                  }
                  distS = distS.trim();
                  // A failure reading stteam is ignored, so a result set without that column still
                  // fills the other fields, and the team is left as "".
                  try {
                     teamS = stusRS.getString("stteam");
                  }
                  catch (Exception getteamex) {}
                  if (teamS == null) {
                     teamS = "";
                  }
                  teamS = teamS.trim();
                  // ==========================================
                  // get student name
                  // ==========================================
                  tmpnameS = lnameS + ", " + fnameS + " " + midnameS;
                  if (tmpnameS == null) {
                     tmpnameS = "";
                  }
                  tmpnameS = tmpnameS.trim();
                  // don't want the name too long that it spills to next column
                  if (tmpnameS.length() > 20) {
                     tmpnameS = tmpnameS.substring(0,20);
                     tmpnameS = tmpnameS.trim();
                  }
                  // show the student information in the text fields
                  nameT.setText(tmpnameS);
                  gradeT.setText(gradeS);
                  sidnoT.setText(sidnoS);
                  stuSchoolT.setText(schS);
                  stuDistT.setText(distS);             
                  stugenderT.setText(genderS);
                  teamT.setText(teamS);
                  // The loop stops at the first row that matches; when nothing matches, the fields
                  // simply stay as they were cleared.
                  break;
               }
               if (stusRS.next() == false) {
                  break;
               }
            }
         }
         catch(Exception findStuEx) {
            System.out.println("in 'updateStuDemoPanel', Exception findStuEx is:  " + findStuEx);
            myDialog = new showDialog(getContentPane(),
                                      "Unable to find student with sidno:  " + mySidnoS +
                                      "\n\nERROR:\n\n" + findStuEx.toString(),
                                      true);
         }
      }
      catch(Exception studemoEx) {
         System.out.println("in 'updateStuDemoPanel', Exception studemoEx is:  " + studemoEx);
         myDialog = new showDialog(thisPane,
                                   "Unable to update student information fields at top\n" +
                                   "of this screen.  Contact PAMS\n\nERROR:\n\n" +
                                   studemoEx.toString(), true);
      }
   }
   // **************************************************************************
   // processes the TERMS button
   // **************************************************************************
   void TermsB_actionPerformed() {
      try {
         // The wait cursor is only reset on success. If miscDoTerms throws, the catch shows the
         // error but the cursor stays as the wait cursor.
         setCursor(new Cursor(Cursor.WAIT_CURSOR));

         // do the terms
         new miscDoTerms();

         setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
      catch(Exception termEx) {
         termEx.printStackTrace();
         myDialog = new showDialog(thisPane,
                                   "Unable to process the terms system.\n\n" +
                                   "ERROR:\n\n" + termEx.toString(),
                                   true);
      }
   }

}
