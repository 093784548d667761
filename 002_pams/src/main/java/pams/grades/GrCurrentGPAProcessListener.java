/*
 * Starts grCurrentGPA's process() straight from the action, so the work runs on the thread that
 * delivers the event, normally the Swing event thread.
 */
package pams.grades;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Process listener
 */
class GrCurrentGPAProcessListener implements ActionListener
{
   /**
    * Runs the owner's process step when the action fires.
    */
   final grCurrentGPA owner;

   GrCurrentGPAProcessListener(grCurrentGPA _owner)
   {
      owner = _owner;
   }

   @Override
	public void actionPerformed(ActionEvent e)
   {
      owner.process();
   }
}
