/*
 * Connects a close button to grCurrentGPA: each ActionEvent is handed unchanged to
 * closeButton_actionPerformed, where the closing logic itself lives.
 */
package pams.grades;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Close button listener
 */
class GrCurrentGPACloseListener implements ActionListener
{
   /**
    * Passes the close button action on to the owner's handler.
    */
   final grCurrentGPA owner;

   GrCurrentGPACloseListener(grCurrentGPA _owner)
   {
      owner = _owner;
   }

   @Override
	public void actionPerformed(ActionEvent e)
   {
      owner.closeButton_actionPerformed(e);
   }
}
