/*
 * When the start-date field is pressed, opens the date picker and keeps the resulting text as
 * startD, the lower bound of the date range used for referral numbers and searches.
 */
package pams.disc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;

class DiscReportsSDateMouseListener extends MouseAdapter {

  final discReports reports;

  DiscReportsSDateMouseListener(discReports reports)
  {
    this.reports = reports;
  }

  @Override
  public void mousePressed(MouseEvent me)
  {
    this.reports.dateCheck = false;
    this.reports.justClicked = true;
    // Focus is moved away and dateCheck held false so the picker does not fire date validation.
    this.reports.focusT.grabFocus();
    this.reports.showDate2(this.reports.sDateT);
    this.reports.justClicked = false;
    this.reports.dateCheck = true;
    // showDate2 leaves the field unchanged when no date is picked, so startD then keeps the
    // earlier text.
    this.reports.startD = this.reports.sDateT.getText();
    // Expects M/D/Y; a value with fewer than three parts throws here.
    StringTokenizer str = new StringTokenizer(this.reports.startD, "/");
    String mon = str.nextToken();
    str.nextToken();
    String yr = str.nextToken();
    // A part that is not a number throws NumberFormatException.
    int moni = Integer.parseInt(mon);
    int yri = Integer.parseInt(yr);
    // Months before July belong to the school year starting the previous calendar year.
    if (moni < 7)
    {
      yri--;
      // Both branches set myYearS to schoolYearS.
      this.reports.myYearS = this.reports.schoolYearS;
    }
    else
    {
      yri++;
      this.reports.myYearS = this.reports.schoolYearS;
    }
  }
}
