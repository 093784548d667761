package pams.sblc;

/**
 * Runs build_chart on a separate thread so chart building does not block the caller.
 */
class SbGradesAnalysisClosure17 extends Thread {
    final sbGradesAnalysis analysis;

    SbGradesAnalysisClosure17(sbGradesAnalysis analysis) {
        this.analysis = analysis;
    }

    public void run() {
        this.analysis.build_chart();
    }
}
