/*
 * Disposes the build window as soon as a closing event arrives. It skips the build's cleanup,
 * unlike the listener that calls cleanup.
 */
package pams.misc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that disposes the held build window when the user closes it.
 */
class MiscLeapGeeBuildDisabledMessWindowListener extends WindowAdapter {
   final miscLeapGeeBuild build;
   
   /**
    * Keeps the build window that windowClosing acts on.
    */
   MiscLeapGeeBuildDisabledMessWindowListener(miscLeapGeeBuild build) {
      this.build = build;
   }
   
   public void windowClosing(WindowEvent we) {
      this.build.dispose();
   }
}
