/*
 * Keeps useImport equal to the "Include imported referrals" checkbox; findReferral passes the flag
 * to the referral search box.
 */
package pams.disc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class DiscReportsUseImpListener implements ActionListener
{
  final JCheckBox useImp;
  final discReports reports;

  DiscReportsUseImpListener(discReports reports, JCheckBox useImp)
  {
    this.reports = reports;
    this.useImp = useImp;
  }

  @Override
  public void actionPerformed (ActionEvent e)
  {
    // The checkbox state is copied into the report flag on each click.
    this.reports.useImport = this.useImp.isSelected();
  }
}
