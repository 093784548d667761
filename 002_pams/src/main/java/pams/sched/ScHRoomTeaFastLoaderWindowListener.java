/*
 * Performs the same four-step shutdown as the quit button when the frame's close box is used:
 * closeall, hide, dispose, then drop the frame reference.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that shuts the loader down when its frame is closed from the title bar.
 */
class ScHRoomTeaFastLoaderWindowListener extends WindowAdapter {
   final scHRoomTeaFastLoader loader;

   ScHRoomTeaFastLoaderWindowListener(scHRoomTeaFastLoader loader) {
      this.loader = loader;
   }

   public void windowClosing(WindowEvent e) {
      // Resources are released while the frame is still visible.
      this.loader.closeall();
      this.loader.thisFrame.setVisible(false);
      this.loader.thisFrame.dispose();
      // The frame reference is cleared after dispose, so this handler must not run twice on the
      // same loader.
      this.loader.thisFrame = null;
   }
}
