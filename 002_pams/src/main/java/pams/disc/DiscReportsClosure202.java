package pams.disc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class DiscReportsClosure202 implements ActionListener
{
  final JCheckBox jHealthCB;
  final discReports reports;

  DiscReportsClosure202(discReports reports, JCheckBox jHealthCB)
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
