/*
 * Keeps useJSPED in step with its checkbox; the value stays only a field on the window until the
 * OK listener saves it as the useJSPED preference.
 */
package pams.disc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class DiscReportsJSpedListener implements ActionListener
{
  final JCheckBox jSpedCB;
  final discReports reports;

  DiscReportsJSpedListener(discReports reports, JCheckBox jSpedCB)
  {
    this.reports = reports;
    this.jSpedCB = jSpedCB;
  }

  @Override
  public void actionPerformed (ActionEvent e)
  {
    // The checkbox state is copied into the report flag on each click.
    this.reports.useJSPED = this.jSpedCB.isSelected();
  }
}
