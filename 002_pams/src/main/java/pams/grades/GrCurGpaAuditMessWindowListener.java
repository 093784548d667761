/*
 * Ties the close box of a grCurGpaAudit to dispose; this listener calls no mainProgram handler on
 * the audit, so closing only releases the window.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the owning dialog when its window is closing.
 */
class GrCurGpaAuditMessWindowListener extends WindowAdapter
{
   /**
    * The dialog this listener disposes when its window is closed.
    */
   final grCurGpaAudit owner;

   GrCurGpaAuditMessWindowListener(grCurGpaAudit _owner)
   {
      owner = _owner;
   }

   public void windowClosing(WindowEvent we)
   {
      owner.dispose();
   }
}
