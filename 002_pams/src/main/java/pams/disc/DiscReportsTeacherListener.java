/*
 * Switches the staff source to the teacher list: closes the setupDial2 dialog if it is open, sets
 * overrideFlag, clears hrSystem and marks the teacher list as not loaded.
 */
package pams.disc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiscReportsTeacherListener implements ActionListener
{
  final discReports reports;

  DiscReportsTeacherListener(discReports reports)
  {
    this.reports = reports;
  }

  @Override
  public void actionPerformed (ActionEvent e)
  {
    // Closes the setup dialog if open and forces a reload without the HR system.
    if (this.reports.setupDial2 != null)
    {
      this.reports.setupDial2.dispose();
      // Cleared so that a later click does not dispose the dialog again.
      this.reports.setupDial2 = null;
    }
    this.reports.overrideFlag = true;
    this.reports.hrSystem = false;
    this.reports.teaLoaded = false;
  }
}
