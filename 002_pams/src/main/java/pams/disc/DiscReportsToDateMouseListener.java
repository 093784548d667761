/*
 * When the end-date field is pressed, opens the date picker and keeps the resulting text as endD,
 * the upper bound of the referral date range.
 */
package pams.disc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DiscReportsToDateMouseListener extends MouseAdapter {

  final discReports reports;

  DiscReportsToDateMouseListener(discReports reports)
  {
    this.reports = reports;
  }

  @Override
  public void mousePressed(MouseEvent me)
  {
    this.reports.dateCheck = false;
    this.reports.justClicked = true;
    this.reports.focusT.grabFocus();
    // Validation is off while the date picker fills the end date, then restored.
    this.reports.showDate2(this.reports.toDateT);
    this.reports.justClicked = false;
    this.reports.dateCheck = true;
    // If no date is picked, both the field and endD keep their earlier text.
    this.reports.endD = this.reports.toDateT.getText();
  }
}
