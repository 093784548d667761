/*
 * Ties the build window's close box to its cleanup method. The listener holds only the build
 * reference given at construction.
 */
package pams.misc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that runs the build window's cleanup when the user closes it.
 */
class MiscLeapGeeBuildWindowListener extends WindowAdapter {
   final miscLeapGeeBuild build;
   
   MiscLeapGeeBuildWindowListener(miscLeapGeeBuild build) {
      this.build = build;
   }
   
   /**
    * Calls cleanup instead of dispose; any closing of the window is left to cleanup.
    */
   public void windowClosing(WindowEvent e) {
      this.build.cleanup();
   }
}
