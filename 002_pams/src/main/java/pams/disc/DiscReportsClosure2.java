package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DiscReportsClosure2 extends WindowAdapter {

  final discReports reports;

  DiscReportsClosure2(discReports reports)
  {
    this.reports = reports;
  }

  @Override
  public void windowClosing(WindowEvent we)
  {
    try
    {
      this.reports.local.close();
    }
    catch (Exception io) {}
    this.reports.local = null;
    this.reports.dispose();
  }
}
