/*
 * Saves the setup choices as preferences, builds the daily list table, then closes the setup and
 * instruction dialogs. Unlike Cancel, it leaves mainFrame open.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Okay: keeps the setup choices, builds the daily list from them and closes the setup boxes.
 */
class AtDayAttendOkayListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendOkayListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    // A missing combo selection or a preference failure stops the remaining saves, but the
    // exception is only printed, so the list is still built.
    try {
      attend.myPreferences.setPreference("Year", attend.yearC.getSelectedItem().toString());
      attend.myPreferences.setPreference("District", attend.districtCombo.getSelectedItem().toString());
      attend.myPreferences.setPreference("GradeFrom", attend.gradeFrom.getSelectedItem().toString());
      attend.myPreferences.setPreference("GradeTo", attend.gradeTo.getSelectedItem().toString());
      attend.myPreferences.setPreference("SkipCodes", attend.SkipCodesTF.getText());
      attend.myPreferences.setPreference("SkipCodes2", attend.SkipCodesDTF.getText());
      attend.myPreferences.setPreference("ChkOutAfterHr", attend.SkipCheckOutAfterHrTF.getText());
      attend.myPreferences.setPreference("ChkOutAfterMin", attend.SkipCheckOutAfterMinTF.getText());
      // Checkbox states are stored as the strings true and false, since setPreference is given
      // text values.
      attend.myPreferences.setPreference("Staff", attend.StaffCB.isSelected() ? "true" : "false");
      attend.myPreferences.setPreference("HR", attend.HRCB.isSelected() ? "true" : "false");
      attend.myPreferences.setPreference("ToEmail", attend.ToEmailTF.getText());
      attend.myPreferences.setPreference("FromEmail", attend.FromEmailTF.getText());
    } catch (Exception e) {
      e.printStackTrace();
    }
    // getDailyListTable runs while the setup dialogs are still open. They are disposed only after
    // it returns, even if saving preferences failed.
    attend.getDailyListTable();
    attend.setupDial.dispose();
    attend.InstructDial1.dispose();
  }
}
