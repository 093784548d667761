/*
 * Points button listener; on each press it shows the discPointsBox of the window it was built
 * with.
 */
package pams.disc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DiscReportsPointsListener implements ActionListener
{
  final discReports reports;

  DiscReportsPointsListener(discReports reports)
  {
    this.reports = reports;
  }

  @Override
  public void actionPerformed (ActionEvent ae)
  {
    // The same points box is reused and only shown again.
    this.reports.discPointsBox.setVisible(true);
  }
}
