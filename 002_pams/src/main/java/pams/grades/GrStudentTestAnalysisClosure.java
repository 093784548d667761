package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the analysis window when the user closes it.
 */
class GrStudentTestAnalysisClosure extends WindowAdapter
{
    final grStudentTestAnalysis analysis;

    GrStudentTestAnalysisClosure(grStudentTestAnalysis analysis)
    {
        super();
        this.analysis = analysis;
    }

   public void windowClosing(WindowEvent we)
   {
     this.analysis.dispose();
   }
}
