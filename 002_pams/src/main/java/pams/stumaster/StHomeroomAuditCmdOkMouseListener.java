/*
 * Reads the district, school, year and grade range from the audit's combos, trimmed, along with
 * the as-of date text. It builds an isSped checker for that date on the master connection, looks
 * up the school name and shows the progress dialog. It then starts create_homeroom_vector on a new
 * thread and hides the setup and help boxes.
 */
package pams.stumaster;

import PamsCoreLib.sped.isSped;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;

/**
 * Click handler that reads the selection form, builds the sped checker and runs the homeroom
 * listing on a background thread.
 */
class StHomeroomAuditCmdOkMouseListener extends MouseAdapter {
  final stHomeroomAudit audit;

  StHomeroomAuditCmdOkMouseListener(stHomeroomAudit audit) {
    this.audit = audit;
  }

  public void mouseClicked(MouseEvent e) {
    // A combo with no selection makes toString throw here, before any later field is set.
    audit.district = audit.jComboDistrict.getSelectedItem().toString().trim();
    audit.school = audit.jComboSchool.getSelectedItem().toString().trim();
    audit.year = audit.jComboYear.getSelectedItem().toString().trim();
    audit.gradeFrom = audit.jComboGradeFrom.getSelectedItem().toString().trim();
    audit.gradeTo = audit.jComboGradeTo.getSelectedItem().toString().trim();
    audit.AsOfDate = audit.dateFrom.getText();

    Date testD = new Date();
    try {
      // An as-of date that cannot be parsed falls back to today, so the sped check always gets a
      // date.
      testD = audit.sdf.parse(audit.AsOfDate);
    } catch (Exception e3) {
      testD = new Date();
    }
    audit.CheckSped = new isSped(testD, audit.master.getConnection());

    audit.grab_schoolname();
    audit.progressDialog.show();
    // The slow build runs off the event thread so the progress dialog can repaint while it works.
    audit.progressThread = new Thread() {
      public void run() {
        audit.create_homeroom_vector();
      }
    };
    audit.progressThread.start();
    // The setup and help boxes are hidden only after the thread has started, so hiding runs
    // alongside the build.
    audit.setup.hide();
    audit.helpBox.hide();
  }
}
