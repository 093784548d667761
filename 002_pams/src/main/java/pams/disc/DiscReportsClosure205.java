package pams.disc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiscReportsClosure205 implements ActionListener
{
  final discReports reports;

  DiscReportsClosure205(discReports reports)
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
      this.reports.setupDial2 = null;
    }
    this.reports.overrideFlag = true;
    this.reports.hrSystem = false;
    this.reports.teaLoaded = false;
  }
}
