/*
 * Gives a grCurrentGPA window a close box that disposes the dialog directly, with no confirmation
 * and no call into the dialog's own handlers.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the owning dialog when its window is closing.
 */
class GrCurrentGPAWindowListener extends WindowAdapter
{
   /**
    * The dialog this listener disposes when its window is closed.
    */
   final grCurrentGPA owner;

   GrCurrentGPAWindowListener(grCurrentGPA _owner)
   {
      owner = _owner;
   }

   @Override
	public void windowClosing(WindowEvent we)
   {
      owner.dispose();
   }
}
