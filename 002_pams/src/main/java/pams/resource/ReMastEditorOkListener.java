/*
 * Handles the OK click of a reMastEditor's setup dialog. It checks the school year with
 * CheckYourSchoolYear, reads the district and school number, requires all three, looks up the
 * school name and, when the October option is chosen, tests that an October master schedule
 * exists. It then drops the setup dialog and sets the titles. Next it copies the period, grade,
 * course grade and minimum filters into the editor and normalises them, and records the selection
 * for later comparison. Finally it reloads the schedule and course tables and restarts the
 * editor's timer. All state lives in the owner's fields, so the order of steps decides what later
 * calls see.
 */
package pams.resource;

import PamsCoreLib.misc.PCLGetSchoolName;
import PamsCoreLib.sched.reMastEditorLogic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.CheckYourSchoolYear;
import pams.misc.showDialog;

class ReMastEditorOkListener implements ActionListener {

    /**
     * The editor whose setup widgets are read and whose fields receive the chosen school, filters,
     * database name and titles.
     */
    final reMastEditor owner;

    ReMastEditorOkListener(reMastEditor editor) {
        owner = editor;
    }

    public void actionPerformed(ActionEvent ae) {

        boolean response;
        String missmsgS,
                msgS,
                lbltitleS,
                progTitleS;
        int spaceLocI;

        // No try surrounds this read, so an empty year box makes toString() throw a
        // NullPointerException out of actionPerformed before any field changes.
        owner.schoolYearS = owner.schoolYearCB.getSelectedItem().toString().trim();
                                        // check for valid school year
        CheckYourSchoolYear c = new CheckYourSchoolYear(owner.setupDial, owner.schoolYearS);
        // Stop before anything else is read when the school year check fails, so the owner's other
        // fields keep their previous values.
        response = c.performCheck();
        if (!response) {
          return;
        }

        // The district is read the same way as the year, so an empty district box also throws out
        // of the handler at this point.
        owner.schoolDistrictS = owner.districtCB.getSelectedItem().toString().trim();

        if (owner.schoolDistrictS == null) {
          owner.schoolDistrictS = "";
        }
        owner.schoolDistrictS = owner.schoolDistrictS.trim();
        // The school number is typed into a text field rather than chosen from a list, so it is
        // trimmed here before the emptiness test below.
        owner.schoolNumberS = owner.setupschT.getText();
        if (owner.schoolNumberS == null) {
          owner.schoolNumberS = "";
        }
        owner.schoolNumberS = owner.schoolNumberS.trim();
                                        // complain about missing criteria
        missmsgS = "";
        // Each missing value adds its own line, so the dialog can list all three at once,
        // separated by newlines.
        if (owner.schoolYearS.equals("")) {
          // Worked case: with year and school blank but a district chosen, the message becomes
          // "Year is missing", a newline, then "School is missing".
          missmsgS = "Year is missing";
        }
        if (owner.schoolDistrictS.equals("")) {
          if (!missmsgS.equals("")) {
            missmsgS = missmsgS + "\n";
          }
          missmsgS = missmsgS + "District is missing";
        }
        if (owner.schoolNumberS.equals("")) {
          if (!missmsgS.equals("")) {
            missmsgS = missmsgS + "\n";
          }
          missmsgS = missmsgS + "School is missing";
        }
        if (!missmsgS.equals("")) {
          // Nothing has been reset or loaded yet at this point, so closing this dialog leaves the
          // setup dialog open for correction.
          owner.myDialog = new showDialog(owner.setupDial.getContentPane(), missmsgS, true);
          owner.myDialog = null;
          return;
        }
                                        // Proceed since all required values are present.
        try {
          // Always true here, because an empty school number has already returned above.
          if (!owner.schoolNumberS.equals("")) {
            // The name is fetched over the master's database connection, keyed by year, school
            // number and district.
            PCLGetSchoolName sn = new PCLGetSchoolName(owner.master.getConnection());
            owner.schoolNameS = sn.GetSchoolName(owner.schoolYearS, owner.schoolNumberS, owner.schoolDistrictS);
            sn = null;
          }
        } catch (Exception getschnameerr) {
          // A failed lookup is only printed, and schoolNameS keeps whatever it held before this
          // click.
          System.out.println("exception getschnameerr is:  " + getschnameerr.toString());
        }                               // end of getting school name

        // A failed or empty lookup leaves "UNKNOWN" in the window title instead of a null name.
        if (owner.schoolNameS == null) {
          owner.schoolNameS = "UNKNOWN";
        }
        owner.schoolNameS = owner.schoolNameS.trim();
        try {
          // The contract-year limit is captured here, before the setup dialog is hidden and
          // released below.
          owner.limitByYearBool = owner.hrContractYrCBox.isSelected();
        } catch (Exception contyr) {
          contyr.printStackTrace();
        }

        // Only the October option triggers this database test; otherwise setup goes straight on to
        // clearing cached state.
        if (owner.useOctResoRB.isSelected()) {
          // check to be sure that an October master schedule exists
          try {
            try {
              // The logic object is created once and reused on later OK clicks.
              if (owner.rlogic == null) {
                owner.rlogic = new reMastEditorLogic(owner.master.getConnection());
              }
            } catch (Exception setlogic) {
              setlogic.printStackTrace();
            }
            // After this message the setup goes on; only the exception path below ends the
            // handler.
            if (!owner.rlogic.testForOctoberMasterSchedule(owner.schoolYearS, owner.schoolNumberS, owner.schoolDistrictS, owner.dlink)) {
              // no October master schedule exists
              owner.myDialog = new showDialog(owner.setupDial.getContentPane(), "No records were found in the October master schedule", true);
              owner.myDialog = null;
            }
          } catch (Exception testoctreso) {
            testoctreso.printStackTrace();
            System.out.println("in SetupOKButton action, exception 'testoctreso' is:  " + testoctreso.toString());
            // The default message carries the raw exception text below the heading.
            msgS = "Problem testing for the existance of the October master schedule\n\nERROR:\n\n" + testoctreso.toString();
            // A missing October table is recognised only by the words "does not exist" in the
            // exception text, and gets instructions instead of the raw error.
            if (testoctreso.toString().indexOf("does not exist", 0) > -1) {
              msgS = "The October master schedule does not exist.\n\n" +
                     "You need to run the program 'Save Master Schedule For October 1st'\n" +
                     "found in the sponsor menu on the 'SIS' command center menu.\n\n" +
                     "You must be logged in as school 700 to run the October 1st master\n" +
                     "schedule creation program found in the sponsor menu.\n";
            } // end of if an October master schedule table does not exist
            owner.myDialog = new showDialog(owner.setupDial.getContentPane(), msgS, true);
            owner.myDialog = null;
            return; // exit, features of the program needing the October master schedule table is not available
          } // end of exception
        } // end of if using the October master schedule table vs the regular database

        // Clear cached teacher and contract state so the new school, district and year are read
        // fresh.
        owner.teaFilled = false;
        owner.pesitposRS = null;
        owner.contractsReadBool = false;
                                        // show the title
        try {
          // Errors while hiding are ignored, and the reference is dropped on the next line either
          // way.
          owner.setupDial.setVisible(false);
        } catch (Exception remodia) {}
        // The setup dialog reference is dropped here, so later code in this method must not reach
        // its content pane.
        owner.setupDial = null;
        try {
          // With the October option the label reads " OCTOBER MASTER SCHEDULE for " followed by
          // the school year; otherwise the leading " OCTOBER" is absent.
          lbltitleS = " MASTER SCHEDULE for ";
          if (owner.useOctResoRB.isSelected()) {
            lbltitleS = " OCTOBER" + lbltitleS;
          }
          owner.titleLabelL.setText(lbltitleS + owner.schoolYearS);
          progTitleS = owner.title1S;
          if (owner.useOctResoRB.isSelected()) {
            progTitleS = owner.title2S;
          }
          // This first title is built from the same pieces as the one set again further down, once
          // the database name is chosen.
          owner.setTitle(progTitleS +
                         "     Site: " + owner.schoolNameS +
                         "  " + owner.schoolDistrictS +
                         "    File: reMastEditor.java  " + owner.getVersion());
          // Year and district were already required above, so this warning is a second check on
          // the same values.
          if (owner.schoolYearS.equals("") ||
              owner.schoolDistrictS.equals("")) {
            msgS = "WARNING:\n\n";
            if (owner.schoolYearS.equals("")) {
              msgS = msgS + "You did NOT select a school year\n\n";
            }
            if (owner.schoolDistrictS.equals("")) {
              msgS = msgS + "You did NOT select your district\n\n";
            }
            owner.myDialog = new showDialog(owner.setupDial.getContentPane(), msgS, true);
            owner.myDialog = null;
          }
                                        // set the filters for the courses table
          owner.currentMin = owner.MinValue.getText();
          // These reads share one try with the title code, so an exception before a read leaves
          // that field at its previous value. The null defaults below apply only where a field was
          // never set.
          owner.FromPeriodSet = owner.fromPeriodCB.getSelectedItem().toString();
          owner.ToPeriodSet = owner.toPeriodCB.getSelectedItem().toString();
          owner.FromGradeSet = owner.fromGradeCB.getSelectedItem().toString();
          owner.ToGradeSet = owner.toGradeCB.getSelectedItem().toString();
          // schlowgdS and schhighgdS are the same fields the course grade combo listeners update
          // when they correct the range.
          owner.schlowgdS = owner.crsgdFromCB.getSelectedItem().toString();
          owner.schhighgdS = owner.crsgdToCB.getSelectedItem().toString();
        } catch (Exception exc) {
        }
        // Course grade bounds fall back to the widest range, -1 to 99, when no value was read.
        if (owner.schlowgdS == null) {
          owner.schlowgdS = "-1";
        }
        owner.schlowgdS = owner.schlowgdS.trim();
        if (owner.schhighgdS == null) {
          owner.schhighgdS = "99";
        }
        owner.schhighgdS = owner.schhighgdS.trim();
        if (owner.currentMin == null) {
          owner.currentMin = "";
        }
        owner.currentMin = owner.currentMin.trim();
        if (owner.currentMin.equals("")) {
          // A blank minimum becomes "05".
          owner.currentMin = "05";
        }
        if (owner.FromPeriodSet == null) {
          owner.FromPeriodSet = "";
        }
        owner.FromPeriodSet = owner.FromPeriodSet.trim();
        // A blank from period becomes "01", and a blank to period becomes "08" a few lines below.
        if (owner.FromPeriodSet.equals("")) {
          owner.FromPeriodSet = "01";
        }
        if (owner.ToPeriodSet == null) {
          owner.ToPeriodSet = "";
        }
        owner.ToPeriodSet = owner.ToPeriodSet.trim();
        if (owner.ToPeriodSet.equals("")) {
          owner.ToPeriodSet = "08";
        }
        if (owner.FromGradeSet == null) {
          owner.FromGradeSet = "";
        }
        owner.FromGradeSet = owner.FromGradeSet.trim();
        // Only the text before the first space is kept, so "9 Ninth" becomes "9".
        spaceLocI = owner.FromGradeSet.indexOf(" ", 0);
        if (spaceLocI > -1) {
          owner.FromGradeSet = owner.FromGradeSet.substring(0, spaceLocI);
        }
        // Left-pad to two characters, for example "9" becomes "09" and an empty value becomes
        // "00".
        if (owner.FromGradeSet.length() < 2) {
          while (true) {
            owner.FromGradeSet = "0" + owner.FromGradeSet;
            if (owner.FromGradeSet.length() >= 2) {
              break;
            }
          }
        } // end of making grade a 2 byte value
        if (owner.ToGradeSet == null) {
          owner.ToGradeSet = "";
        }
        owner.ToGradeSet = owner.ToGradeSet.trim();
        // The to grade gets the same first-word cut and zero padding as the from grade, so "12
        // Twelfth" becomes "12".
        spaceLocI = owner.ToGradeSet.indexOf(" ", 0);
        if (spaceLocI > -1) {
          owner.ToGradeSet = owner.ToGradeSet.substring(0, spaceLocI);
        }
        if (owner.ToGradeSet.length() < 2) {
          while (true) {
            owner.ToGradeSet = "0" + owner.ToGradeSet;
            if (owner.ToGradeSet.length() >= 2) {
              break;
            }
          }
        } // end of making grade a 2 byte value
        // Only one zero is added, so a one-character to period such as "7" becomes "07".
        if (owner.ToPeriodSet.length() < 2) {
          owner.ToPeriodSet = "0" + owner.ToPeriodSet;
        }
        try {
          // Cut to two characters, for example "123" becomes "12". A value still shorter than two
          // characters throws, and then "08" is used.
          owner.ToPeriodSet = owner.ToPeriodSet.substring(0, 2);
        } catch (Exception topdsizeEx) {
          System.out.println("exception topdsizeEx is:  " + topdsizeEx.toString() + ", using '08' for to period");
          owner.ToPeriodSet = "08";
        }
        try {
          // The from period gets no padding, so a one-character value such as "3" fails here and
          // falls back to "01".
          owner.FromPeriodSet = owner.FromPeriodSet.substring(0, 2);
        } catch (Exception frompdsizeEx) {
          System.out.println("exception frompdsizeEx is:  " + frompdsizeEx.toString() + ", using '01' for from period");
          owner.FromPeriodSet = "01";
        }
        try {
          // After padding, the grade is always at least two characters long, so the "12" fallback
          // is not reached from the code above.
          owner.ToGradeSet = owner.ToGradeSet.substring(0, 2);
        } catch (Exception togdsizeEx) {
          System.out.println("exception togdsizeEx is:  " + togdsizeEx.toString() + ", using '12' for to grade");
          owner.ToGradeSet = "12";
        }
        try {
          // Likewise padded, so this only truncates longer grade codes to their first two
          // characters.
          owner.FromGradeSet = owner.FromGradeSet.substring(0, 2);
        } catch (Exception fromgdsizeEx) {
          System.out.println("exception fromgdsizeEx is:  " + fromgdsizeEx.toString() + ", using '-1' for from grade");
          owner.FromGradeSet = "-1";
        }

        // Save current school, district and year selections for comparisons later
        owner.oldschoolS = owner.schoolNumberS;
        // These three old values are copied only after every check above has passed, so a rejected
        // click leaves them untouched.
        owner.olddistrictS = owner.schoolDistrictS;
        owner.oldyearS = owner.schoolYearS;

        // show the resource department names
        owner.coipRB.setForeground(owner.GoldC);
        owner.localRB.setForeground(owner.GoldC);
        // File options are set before the database name is chosen below.
        owner.setFileOptions();

        // The October radio button switches both the database used and the program title.
        owner.usedbasenameS = owner.resodbasenameS;
        progTitleS = owner.title1S;
        if (owner.useOctResoRB.isSelected()) {
          owner.usedbasenameS = owner.octdbasenameS;
          progTitleS = owner.title2S;
        }
        // The title is set again from the same parts, so it is current even if the earlier try
        // block stopped before its own setTitle.
        owner.setTitle(progTitleS +
                       "     Site: " + owner.schoolNameS +
                       "  " + owner.schoolDistrictS +
                       "    File: reMastEditor.java  " + owner.getVersion());
                                        // setup the tables
        owner.getShowMschedRecs("", -1, true);
        // The course data is read after the schedule records are reloaded and before the course
        // table is rebuilt.
        owner.readInCourses();
        owner.newCourseTable();
        try {
          // The timer restarts last, after the tables exist. A failure here is only logged.
          owner.restarttaskperformertimer();
        } catch (Exception restarttimerforokclick) {
          System.out.println("exception restarttimerforokclick is:  " + restarttimerforokclick.toString());
          restarttimerforokclick.printStackTrace();
        }

      } // end of actionPerformed for OK click class

}
