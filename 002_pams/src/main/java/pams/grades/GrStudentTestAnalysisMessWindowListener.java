/*
 * Ties the close box of a grStudentTestAnalysis to dispose, with no handler call, confirmation or
 * cleanup step in between.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the analysis window when the user closes it.
 */
class GrStudentTestAnalysisMessWindowListener extends WindowAdapter
{
    final grStudentTestAnalysis analysis;

    GrStudentTestAnalysisMessWindowListener(grStudentTestAnalysis analysis)
    {
        super();
        this.analysis = analysis;
    }

   public void windowClosing(WindowEvent we)
   {
     this.analysis.dispose();
   }
}
