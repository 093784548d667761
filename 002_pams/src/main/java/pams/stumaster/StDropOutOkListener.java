/*
 * Reads every control of the drop-out setup dialog into stDropOut fields when OK is pressed. It
 * then writes year, district, school, grade range and two checkbox flags to Preference, calls
 * codeList, and closes the inner and then the outer dialog. The school arrives as free text and
 * passes through StringUtil.scrub, plus formatCSV for the field. The special checkbox drives the
 * install field and the as-of checkbox drives include.
 */
package pams.stumaster;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * OK handler for the drop-out setup. It collects the dialog values, saves them as preferences,
 * runs the report and closes both dialogs.
 */
class StDropOutOkListener
    implements ActionListener {

  final JComboBox distFromC;
  final JTextField scFromC;
  final JTextField asOf;
  final JComboBox gradeFrom;
  final JComboBox gradeTo;
  final JCheckBox special;
  final JCheckBox asOfDate;
  final stDropOut out;

  StDropOutOkListener(stDropOut out, JComboBox distFromC, JTextField scFromC,
                     JTextField asOf, JComboBox gradeFrom, JComboBox gradeTo,
                     JCheckBox special, JCheckBox asOfDate) {
    this.out = out;
    this.distFromC = distFromC;
    this.scFromC = scFromC;
    this.asOf = asOf;
    this.gradeFrom = gradeFrom;
    this.gradeTo = gradeTo;
    this.special = special;
    this.asOfDate = asOfDate;
  }

  public void actionPerformed(ActionEvent e) {
    // Year and district are trimmed, but the grades below are not. A combo with no selection
    // throws on toString, stopping the handler before preferences, codeList or dialog disposal.
    this.out.schoolYear = this.out.year.getSelectedItem().toString().trim();
    this.out.DistFROM = this.distFromC.getSelectedItem().toString().trim();

    // Store the school
    // Format the School String using PAMS Function
    this.out.scFROM = StringUtil.formatCSV(StringUtil.scrub(this.scFromC.
        getText()));
    // The preference keeps the scrubbed school text without CSV formatting, while scFROM holds the
    // formatted form.
    String TempSch = StringUtil.scrub(this.scFromC.getText());

    // Remove spaces from Date
    this.out.asOfDATE = StringUtil.scrub(this.asOf.getText());
    // Store the Grades
    this.out.gradeFROM = this.gradeFrom.getSelectedItem().toString();
    // The grade strings go into the fields exactly as the combo returns them.
    this.out.gradeTO = this.gradeTo.getSelectedItem().toString();
    // Special is checked
    if (this.special.isSelected()) {
      // install simply mirrors the special checkbox's current state.
      this.out.install = true;
    }
    else {
      this.out.install = false;
    }

    // Date is checked
    if (this.asOfDate.isSelected()) {
      // include simply mirrors the as-of checkbox's current state.
      this.out.include = true;
    }
    else {
      this.out.include = false;
    }
    // A failure partway through leaves earlier keys written and later ones not, and execution
    // still continues to codeList.
    try {
      // Save the Preferences
      this.out.Preference.setPreference("Year", this.out.schoolYear);
      this.out.Preference.setPreference("District", this.out.DistFROM);
      this.out.Preference.setPreference("School", TempSch);
      // Booleans are stored as "T" or "F".
      if (this.out.include) { // Date
        this.out.Preference.setPreference("asOfDate", "T");
      }
      else {
        this.out.Preference.setPreference("asOfDate", "F");

      }
      if (this.out.install) { // Special Ed
        this.out.Preference.setPreference("Special", "T");
      }
      else {
        this.out.Preference.setPreference("Special", "F");
      }
      this.out.Preference.setPreference("GradeTo", this.out.gradeTO);
      this.out.Preference.setPreference("GradeFrom", this.out.gradeFROM);

    }
    catch (Exception ie) {
      System.out.println("Problem saving preferences.");
    }

    // codeList is called only after every field above is assigned, whether or not saving
    // preferences succeeded.
    this.out.codeList();
    this.out.setupDial2.dispose();
    this.out.setupDial.dispose();
  }

}
