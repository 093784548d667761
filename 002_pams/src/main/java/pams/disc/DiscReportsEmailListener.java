/*
 * Opens a new discEmailSetup for the window's mp each time the button is pressed; the listener
 * holds no other state.
 */
package pams.disc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiscReportsEmailListener implements ActionListener
{
  final discReports reports;

  DiscReportsEmailListener(discReports reports)
  {
    this.reports = reports;
  }

  @Override
  public void actionPerformed (ActionEvent ae)
  {
    // The new setup object is not kept; it is created each time the action fires.
    new discEmailSetup(this.reports.mp);
  }
}
