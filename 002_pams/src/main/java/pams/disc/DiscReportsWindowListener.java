/*
 * Closes the posting frame. The Close button calls windowClosing with a null event, so the shared
 * Statement is released the same way however the window is closed.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DiscReportsWindowListener extends WindowAdapter {

  final discReports reports;

  DiscReportsWindowListener(discReports reports)
  {
    this.reports = reports;
  }

  @Override
  public void windowClosing(WindowEvent we)
  {
    // Closing the window releases the local resource before disposing the dialog.
    try
    {
      // Any failure closing the local resource is ignored so the window is always disposed and the
      // field cleared.
      this.reports.local.close();
    }
    catch (Exception io) {}
    this.reports.local = null;
    this.reports.dispose();
  }
}
