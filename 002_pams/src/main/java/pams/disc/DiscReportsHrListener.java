/*
 * Button listener that puts the setup on the HR path by setting overrideFlag and hrSystem and
 * clearing teaLoaded; the OK listener later writes these flags as the useMasterSched and useHR
 * preferences.
 */
package pams.disc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiscReportsHrListener implements ActionListener
{
  final discReports reports;

  DiscReportsHrListener(discReports reports)
  {
    this.reports = reports;
  }

  @Override
  public void actionPerformed (ActionEvent e)
  {
    // Closes the setup dialog if open and forces a reload through the HR system.
    if (this.reports.setupDial2 != null)
    {
      this.reports.setupDial2.dispose();
      this.reports.setupDial2 = null;
    }
    this.reports.overrideFlag = true;
    this.reports.hrSystem = true;
    this.reports.teaLoaded = false;
  }
}
