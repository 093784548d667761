/*
 * Performs the full startup of stDisasterReport in a fixed order: init, showSetup, sizing,
 * repaint, validate. A failure in any step stops the steps after it.
 */
package pams.stumaster;

/**
 * Runnable that builds and shows the disaster report. Any exception during setup is routed to the
 * report's own error handler.
 */
class StDisasterReportShowSetupTask
    implements Runnable {

  final stDisasterReport report;

  StDisasterReportShowSetupTask(stDisasterReport report) {
    this.report = report;
  }

  public void run() {
    try {
      // If init or showSetup throws, the later steps are skipped and the window is never given its
      // 800 by 570 size.
      this.report.init();
      this.report.showSetup();
      // Size is applied after showSetup, then repaint and validate lay out the resized window.
      this.report.setSize(800, 570);
      this.report.repaint();
      this.report.validate();
    }
    catch (Exception e) {
      this.report.error(e);
    }
  }

}
