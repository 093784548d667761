/*
 * Ties the close box of a grCurUnitAssessment to dispose; this listener calls no mainProgram
 * handler on the assessment, so closing only releases its window.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the owning dialog when its window is closing.
 */
class GrCurUnitAssessmentMessWindowListener extends WindowAdapter
{
   /**
    * The dialog this listener disposes when its window is closed.
    */
   final grCurUnitAssessment owner;

   GrCurUnitAssessmentMessWindowListener(grCurUnitAssessment _owner)
   {
      owner = _owner;
   }

   public void windowClosing(WindowEvent we)
   {
      owner.dispose();
   }
}
