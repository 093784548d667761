/*
 * Handles only the close request of a siEagleUpload window. The frame acted on is the owner's
 * thisFrame field, not the event's source, so that field must still be set when the window is
 * closed.
 */
package pams.sis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SiEagleUploadWindowListener extends WindowAdapter {
   private final siEagleUpload owner;
   SiEagleUploadWindowListener(siEagleUpload upload) {
      owner = upload;
   }

   /**
    * Calls closeall() before hiding and disposing the frame, then clears thisFrame, so
    * owner.thisFrame is null after the window closes.
    */
   public void windowClosing(WindowEvent e) {
      owner.closeall();
      owner.thisFrame.setVisible(false);
      owner.thisFrame.dispose();
      owner.thisFrame = null;
   }
}
