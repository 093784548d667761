/*
 * Quit button handler for the homeroom teacher fast loader: it releases the loader's resources
 * with closeall and then hides, disposes and clears its frame.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScHRoomTeaFastLoaderQuitListener implements ActionListener {
   final scHRoomTeaFastLoader loader;

   ScHRoomTeaFastLoaderQuitListener(scHRoomTeaFastLoader loader) {
      this.loader = loader;
   }

   /**
    * Does the same shutdown as the window-closing handler, in the same order: close, hide,
    * dispose, clear.
    */
   public void actionPerformed(ActionEvent e) {
      // closeall runs first, while the frame still exists.
      this.loader.closeall();
      this.loader.thisFrame.setVisible(false);
      this.loader.thisFrame.dispose();
      this.loader.thisFrame = null;
   }
}
