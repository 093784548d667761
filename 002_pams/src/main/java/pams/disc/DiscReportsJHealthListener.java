/*
 * Keeps useJHealth in step with its checkbox; the value stays only a field on the window until the
 * OK listener saves it as the useJHealth preference.
 */
package pams.disc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class DiscReportsJHealthListener implements ActionListener
{
  final JCheckBox jHealthCB;
  final discReports reports;

  DiscReportsJHealthListener(discReports reports, JCheckBox jHealthCB)
  {
    this.reports = reports;
    this.jHealthCB = jHealthCB;
  }

  @Override
  public void actionPerformed (ActionEvent e)
  {
    // The checkbox state is copied into the report flag on each click.
    this.reports.useJHealth = this.jHealthCB.isSelected();
  }
}
