/*
 * Routes three window events of a grCurUnitAssessment into its mainProgram_ handlers, so the
 * assessment itself decides what iconifying, closing and opening do; any other window event
 * reaches WindowAdapter's empty methods and is ignored.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener
 */
class GrCurUnitAssessmentWindowListener extends WindowAdapter
{
   /**
    * The dialog that receives the forwarded iconify, closing and opened window events.
    */
   final grCurUnitAssessment owner;

   GrCurUnitAssessmentWindowListener(grCurUnitAssessment _owner)
   {
      owner = _owner;
   }

   /**
    * Forwards each window event unchanged to the matching handler on the owner.
    */
   public void windowIconified(WindowEvent we)
   {
      owner.mainProgram_windowIconified(we);
   }

   public void windowClosing(WindowEvent we)
   {
      owner.mainProgram_windowClosing(we);
   }

   public void windowOpened(WindowEvent we)
   {
      owner.mainProgram_windowOpened(we);
   }
}
