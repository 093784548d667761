/*
 * Keeps messFlag equal to the "Edit parent call messages" checkbox; queueMessage shows the parent
 * message for editing only while the flag is true.
 */
package pams.disc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class DiscReportsSMessListener implements ActionListener
{
  final JCheckBox sMessCB;
  final discReports reports;

  DiscReportsSMessListener(discReports reports, JCheckBox sMessCB)
  {
    this.reports = reports;
    this.sMessCB = sMessCB;
  }

  @Override
  public void actionPerformed (ActionEvent e)
  {
    // The checkbox state is copied into the report flag on each click.
    this.reports.messFlag = this.sMessCB.isSelected();
  }
}
