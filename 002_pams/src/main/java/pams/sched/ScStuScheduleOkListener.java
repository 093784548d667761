/*
 * Runs when setup is confirmed. It closes any leftover display, reads the year, district and
 * school into the static Current fields, and stops with a message if any of them is blank. It then
 * fetches the remote sections, clears every per-student and per-section field, copies the option
 * checkboxes into static flags and saves them. When newTeaGrid is set, it loads the first student
 * by grade and name, fills the name, grade, school and district from a second query, retitles the
 * dialog and opens the teacher grid.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;

import pams.misc.showDialog;

/**
 * Setup OK action that validates year, district and school, resets the current-student state,
 * saves the options and then loads the first student.
 */
class ScStuScheduleOkListener implements ActionListener
{
   /**
    * The schedule whose dialogs and fields this action reads and rewrites. The static values live
    * on scStuSchedule itself.
    */
   final scStuSchedule schedule;

   ScStuScheduleOkListener(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }
   
   public void actionPerformed(ActionEvent ae)
   {
      try
      {
         // originalDisplay is hidden, disposed and set to null, so a later run of this action
         // skips this block.
         if (schedule.originalDisplay != null)
         {
            schedule.originalDisplay.setVisible(false);
            schedule.originalDisplay.dispose();
            schedule.originalDisplay = null;
         }
      }

      catch (Exception closeorigdisperr)
      {
         System.out.println("in setup's okB button action, exception 'closeorigdisperr' is:  " 
            + closeorigdisperr.toString());
      }

      try {
            // getSelectedItem() returning null throws here and is only printed, so CurrentYear
            // keeps its previous value.
            scStuSchedule.CurrentYear = schedule.yearFieldC.getSelectedItem().toString();

      } catch (Exception gety) {
         gety.printStackTrace();
      }

      // Normalises to a trimmed, non-null value so the emptiness check below cannot throw.
      if (scStuSchedule.CurrentYear == null) scStuSchedule.CurrentYear = "";
      scStuSchedule.CurrentYear = scStuSchedule.CurrentYear.trim();
			
      try {
            // Works the same way as the year: a failed read keeps the previous CurrentDistrict,
            // and the value is then made non-null and trimmed.
            scStuSchedule.CurrentDistrict = schedule.distFieldC.getSelectedItem().toString();

      } catch (Exception getd) {
         getd.printStackTrace();
      }

      if (scStuSchedule.CurrentDistrict == null) scStuSchedule.CurrentDistrict = "";
		scStuSchedule.CurrentDistrict = scStuSchedule.CurrentDistrict.trim();

	   try {
            // The school is read from a text field, so it can be any typed value and is not
            // limited to the picker's result.
            scStuSchedule.CurrentSchool = schedule.setupschT.getText();
		} catch (Exception gets) { gets.printStackTrace(); }

   	   if (scStuSchedule.CurrentSchool == null) scStuSchedule.CurrentSchool = "";
		scStuSchedule.CurrentSchool = scStuSchedule.CurrentSchool.trim();	

		// All three values are required. The options dialog stays open so the user can correct
		// them.
		if (scStuSchedule.CurrentYear.equals("") 
			|| scStuSchedule.CurrentDistrict.equals("")
				|| scStuSchedule.CurrentSchool.equals(""))
	   {
			// For example, a school field holding only spaces trims to "" and lands here.
			// Returning keeps every student field exactly as it was before the click.
			schedule.myDialog = new showDialog(schedule.optionsDialog.getContentPane(),
			"You must select a valid year, district, and school.", true);
			return;
		}

      // Refreshes the remote sections for the validated year, district and school before any
      // student state is reset.
      schedule.remoteSectionsHM = schedule.getResoRemoteRecordsInfoHM(
                                        scStuSchedule.CurrentYear,
                                        scStuSchedule.CurrentDistrict,
                                        scStuSchedule.CurrentSchool);

      // The identity fields are blanked before any query. If the first-student lookup below fails,
      // mainSID is therefore "" and does not keep the previous student's ID.
      scStuSchedule.mainSID = "";
		scStuSchedule.mainName = "";
		scStuSchedule.mainGrade = "";
      scStuSchedule.oldMainGrade = "";

	   schedule.oldcrsnameS = "";
      // studistS and stuschS start as the setup choice. They are replaced by the values on the
      // loaded student's record only if that read succeeds.
      schedule.studistS = scStuSchedule.CurrentDistrict;
      schedule.stuschS = scStuSchedule.CurrentSchool;
	
	   schedule.oldSection = "";
	   schedule.oldmycpS = "";
	
      // Blanks the period, teacher, room, course, section and day values, so no selection made
      // before this click stays in them.
      schedule.Period = "";
	   schedule.Teacher = "";
	   schedule.Room = "";
	   schedule.Course = "";
	   schedule.Section = "";
	   schedule.Dow = "";
		
	   // Period and table selection start over at "01" and table 1 for the newly chosen school.
	   schedule.pdclickedS = "01";
	
	   // Table is static while the other three counters belong to this instance; all four restart
	   // at 1 together.
	   scStuSchedule.Table = 1;
	   schedule.tblclickedI = 1;
      schedule.OriginalTable = 1;
      schedule.TruthTable = 1;

      boolean olddelesectBool = schedule.delesectBool;

      String OldSchool = scStuSchedule.CurrentSchool;

	
	try 
      {
      
            boolean dispunschedBool = schedule.dispunschedYesCB.isSelected();
            // Each flag takes its yes checkbox's state, so a ticked box gives true. This replaces
            // any value the no-box listeners set earlier.
            scStuSchedule.onlyGradeMast = schedule.yesShowOnlyGradeCB.isSelected();
            scStuSchedule.anyGPMast = schedule.yesShowAnyGPCB.isSelected();
            scStuSchedule.copyGP1GP2 = schedule.yesCopyGP1GP2CB.isSelected();
            scStuSchedule.skipLCodes = schedule.yesSkipLCodesCB.isSelected();
            
            // Saves the option flags read just above, so they must be copied from the checkboxes
            // before this call.
            schedule.saveSetupOptions();
		
            try
            {
               // The options dialog is disposed and set to null before the newTeaGrid check, so it
               // is gone on both exit paths.
               schedule.optionsDialog.dispose();
               schedule.optionsDialog = null;
            } 
            catch(Exception dispoptions) 
            {
               dispoptions.printStackTrace();
            }
            
            // Without the newTeaGrid flag the dialog closes with the settings saved, and no
            // student or resource grid is loaded.
            if (!schedule.newTeaGrid) return;
                     
            try 
            {
               // Picks the first student by numeric grade, then name and ID. If that fails,
               // mainSID stays "" and the steps below still run.
               scStuSchedule.rs = schedule.setdefaultnavresultset("ORDER BY to_number(stgrade,'00'), " +
                     "stlname, stfname, stsidno", "", true, 0);
               // An empty result makes the getString below throw, and the catch reduces that to
               // one console line.
               scStuSchedule.rs.first();
            
               scStuSchedule.mainSID = scStuSchedule.rs.getString("stsidno");
               if (scStuSchedule.mainSID == null) scStuSchedule.mainSID = "";
               scStuSchedule.mainSID = scStuSchedule.mainSID.trim();
               // The team is read from this first row and read again from rs0 further down.
               schedule.stuTeamS = scStuSchedule.rs.getString("stteam");
               if (schedule.stuTeamS == null) schedule.stuTeamS = "";
               schedule.stuTeamS = schedule.stuTeamS.trim();
            } 
            catch (Exception firststuex) 
            {
               System.out.println("exception firststuex is:  " + firststuex);
            }
         
            // This is called even when mainSID is still "" after a failed lookup.
            schedule.showUnscheduledItems(scStuSchedule.mainSID);
         
            // delesectBool is held false only while the current student is shown, and set to true
            // afterwards whatever value it had before.
            schedule.delesectBool = false;
            schedule.showCurrentStudent();
            schedule.delesectBool = true;
         
            ResultSet rs0 = null;
            try 
            {
               String sql1 = "order by stlname,stfname,stmidname";

               // If this query fails, rs0 can remain null, and the team lookup below then throws
               // silently.
               rs0 = schedule.setdefaultnavresultset(sql1, scStuSchedule.mainSID, false, 0);
               rs0.first();
			
               // stugdS copies the mainGrade value that has already been trimmed and made
               // non-null.
               scStuSchedule.mainGrade = rs0.getString("stgrade");
               if (scStuSchedule.mainGrade == null) scStuSchedule.mainGrade = "";
               scStuSchedule.mainGrade = scStuSchedule.mainGrade.trim();
               schedule.stugdS = scStuSchedule.mainGrade;
               if (schedule.stugdS == null) schedule.stugdS = "";
               schedule.stugdS = schedule.stugdS.trim();
               // getInt returns 0 for a SQL NULL, so a missing recnum becomes 0.
               schedule.studentrecnumI = rs0.getInt("recnum");			
               // Unlike the other name fields, a null last or first name throws here and skips the
               // school and district reads that follow.
               scStuSchedule.mainName = rs0.getString("stlname").trim() + ", " + rs0.getString("stfname").trim();
               scStuSchedule.midNameS = rs0.getString("stmidname");
               if (scStuSchedule.midNameS == null) scStuSchedule.midNameS = "";
               scStuSchedule.midNameS = scStuSchedule.midNameS.trim();
               // trueLast, trueFirst and trueMid keep the separate name parts, with null made ""
               // and the value trimmed. mainName is the combined display form: a last name " A "
               // and a first name "B" give "A, B".
               schedule.trueLast = rs0.getString("stlname");
               schedule.trueFirst = rs0.getString("stfname");
               schedule.trueMid = rs0.getString("stmidname");
               if (schedule.trueLast == null) schedule.trueLast = "";
               schedule.trueLast = schedule.trueLast.trim();
               if (schedule.trueFirst == null) schedule.trueFirst = "";
               schedule.trueFirst = schedule.trueFirst.trim();
               if (schedule.trueMid == null) schedule.trueMid = "";
               schedule.trueMid = schedule.trueMid.trim();

               // The school and district stored on the student record replace the setup choices
               // made earlier, and the dialog title shows these.
               schedule.stuschS = rs0.getString("stschool");
               if (schedule.stuschS == null) schedule.stuschS = "";
               schedule.stuschS = schedule.stuschS.trim();
               schedule.studistS = rs0.getString("stdistrict");
               if (schedule.studistS == null) schedule.studistS = "";
               schedule.studistS = schedule.studistS.trim();
			
            } 
            catch (SQLException e) 
            {
               System.out.println("Could not get student information.\n" + e.getMessage());
            } 
            catch (Exception e) 
            {
               System.out.println("Could not get student information.\n" + e.getMessage());
            }

            try 
            {
               // Read again from rs0, so a successful second query decides the team. Any failure
               // here is ignored, and the value from the first query stays.
               schedule.stuTeamS = rs0.getString("stteam");
               if (schedule.stuTeamS == null) schedule.stuTeamS = "";
               schedule.stuTeamS = schedule.stuTeamS.trim();
            } catch (Exception getstuteam) { }
            
            //reset Student Schedule Dialog Title
            schedule.setschedstitle(scStuSchedule.mainName, scStuSchedule.mainSID, scStuSchedule.mainGrade, 
				      scStuSchedule.CurrentYear, schedule.studistS, schedule.stuschS);

            //start resource picker
            String Order = "ORDER BY reperiod, reteacher, recourse";
            
            // univSchool takes the setup school, not the stuschS read from the student record.
            schedule.univSchool = scStuSchedule.CurrentSchool;
            
            // Must be set before doNewTeaGrid() so the grid knows it was opened from setup.
            schedule.setupteagridcalledBool = true;
            
            // An exception anywhere in this outer try, including from doNewTeaGrid, is discarded
            // without output.
            schedule.doNewTeaGrid();
               
          } catch (Exception exc) { }
            
         }
}
