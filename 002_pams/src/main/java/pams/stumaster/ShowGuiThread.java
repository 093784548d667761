/*
 * Runs the report window setup held by the given listener on a separate thread.
 */
package pams.stumaster;

class ShowGuiThread
        extends Thread {
    final StGradeVSAgeReportNewOkListener okListener;

    ShowGuiThread(StGradeVSAgeReportNewOkListener o) {
        this.okListener = o;
    }

    public void run() {
        // The report field is read when run executes, not when the thread is constructed.
        okListener.report.createAndShowGUI();
    }

}
