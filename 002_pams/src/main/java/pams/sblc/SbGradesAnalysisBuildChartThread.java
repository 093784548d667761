/*
 * Wraps one sbGradesAnalysis so that build_chart runs on its own thread. The caller must call
 * start, since calling run directly would build the chart on the caller's thread.
 */
package pams.sblc;

/**
 * Runs build_chart on a separate thread so chart building does not block the caller.
 */
class SbGradesAnalysisBuildChartThread extends Thread {
    final sbGradesAnalysis analysis;

    SbGradesAnalysisBuildChartThread(sbGradesAnalysis analysis) {
        this.analysis = analysis;
    }

    public void run() {
        this.analysis.build_chart();
    }
}
