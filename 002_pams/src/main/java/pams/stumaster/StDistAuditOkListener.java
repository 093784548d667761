/*
 * Collects the district audit setup dialog's controls when OK is pressed and pushes their values
 * into stDistAudit fields. It then saves six of them as preferences and calls codeList. District
 * and school values come from AWT Choice components, grades from Swing combo boxes, and the year
 * from the audit's own year combo. The three run dates are copied into the audit but are never
 * saved as preferences.
 */
package pams.stumaster;

import java.awt.Choice;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * OK handler for the district audit setup. It copies every dialog choice into the audit, saves
 * them as preferences, then runs the report.
 */
class StDistAuditOkListener
    implements ActionListener {

  final Choice distFromC;
  final Choice scFromC;
  final Choice scToC;
  final JTextField date1;
  final JTextField date2;
  final JTextField date3;
  final JComboBox gradeFrom;
  final JComboBox gradeTo;
  final stDistAudit audit;

  public void actionPerformed(ActionEvent e) {
    // The selected items are read when OK is pressed, so values set earlier by item listeners are
    // overwritten here.
    this.audit.schoolYear = this.audit.year.getSelectedItem().toString();

    // Choice.getSelectedItem already returns a String, so no toString is needed. A Choice with
    // nothing selected gives null.
    this.audit.DistFROM = this.distFromC.getSelectedItem();
    this.audit.scFROM = this.scFromC.getSelectedItem();
    this.audit.scTO = this.scToC.getSelectedItem();

    // Date texts are copied verbatim, with no trimming or format check, so an empty field yields
    // an empty string.
    this.audit.run1Date = this.date1.getText();
    this.audit.run2Date = this.date2.getText();
    this.audit.run3Date = this.date3.getText();

    // A grade combo with no selection returns null, and toString then throws, ending the handler
    // before preferences are saved or codeList runs.
    this.audit.gradeFROM = this.gradeFrom.getSelectedItem().toString();
    this.audit.gradeTO = this.gradeTo.getSelectedItem().toString();

    // Preference save failures are ignored on purpose so the report still runs.
    try {
      this.audit.myPreferences.setPreference("DistrictFrom", this.audit.DistFROM);
      this.audit.myPreferences.setPreference("SchoolFrom", this.audit.scFROM);
      this.audit.myPreferences.setPreference("SchoolTo", this.audit.scTO);
      this.audit.myPreferences.setPreference("Year", this.audit.schoolYear);
      this.audit.myPreferences.setPreference("GradeTo", this.audit.gradeTO);
      this.audit.myPreferences.setPreference("GradeFrom", this.audit.gradeFROM);

    }
    catch (Exception pref) {}

    // codeList runs before the dialogs close. Both setup dialogs are disposed, the inner one
    // first.
    this.audit.codeList();
    // Disposing setupDial2 before setupDial matches the order used by the cancel handler.
    this.audit.setupDial2.dispose();
    this.audit.setupDial.dispose();
  }

  StDistAuditOkListener(stDistAudit audit, Choice distFromC, Choice scFromC,
                       Choice scToC, JTextField date1, JTextField date2,
                       JTextField date3, JComboBox gradeFrom, JComboBox gradeTo) {
    this.audit = audit;
    this.distFromC = distFromC;
    this.scFromC = scFromC;
    this.scToC = scToC;
    this.date1 = date1;
    this.date2 = date2;
    this.date3 = date3;
    this.gradeFrom = gradeFrom;
    this.gradeTo = gradeTo;
  }

}
