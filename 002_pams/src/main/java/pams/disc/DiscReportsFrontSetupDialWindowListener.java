/*
 * When the front setup dialog closes, this closes the window's local resource and ignores any
 * error, then clears that reference and disposes the whole discReports window.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DiscReportsFrontSetupDialWindowListener extends WindowAdapter {

  final discReports reports;

  DiscReportsFrontSetupDialWindowListener(discReports reports)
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
