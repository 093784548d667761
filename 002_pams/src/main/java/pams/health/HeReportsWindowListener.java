/*
 * Window listener that hands the reports window's closing event to the form's exitForm, so all of
 * the close handling lives in the form.
 */
package pams.health;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// heReports() will process a user request to close the window.
class HeReportsWindowListener extends WindowAdapter {
  /**
   * The form whose exitForm handles closing the window.
   */
  final heReports reports;
  HeReportsWindowListener(heReports reports) {
    super();
    this.reports = reports;
  }
  /**
   * heReportsForm listener windowClosing() method
   */
  public void windowClosing (WindowEvent evt) {
    // Passes the close event to the form's exitForm method.
    reports.exitForm(evt);
  }
}
