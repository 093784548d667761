/*
 * Disposes the held build window directly on close. The build's cleanup method is not called on
 * this path.
 */
package pams.misc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that disposes the held build window when its window is closed.
 */
class MiscLeapGeeBuildMessWindowListener extends WindowAdapter {
   final miscLeapGeeBuild build;
   
   /**
    * Keeps the build window that windowClosing acts on.
    */
   MiscLeapGeeBuildMessWindowListener(miscLeapGeeBuild build) {
      this.build = build;
   }
   
   public void windowClosing(WindowEvent we) {
      this.build.dispose();
   }
}
