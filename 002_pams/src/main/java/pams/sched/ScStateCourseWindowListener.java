/*
 * Closes a state course window in two steps: closeall on the scStateCourse, then dispose, with
 * both steps inside one try.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScStateCourseWindowListener extends WindowAdapter {
   final scStateCourse course;

   ScStateCourseWindowListener(scStateCourse course) {
      this.course = course;
   }

   public void windowClosing(WindowEvent we) {
      // Any exception from closing is printed and swallowed; if closeall throws, dispose is
      // skipped and the window stays open.
      try {
         this.course.closeall();
         this.course.dispose();
      } catch(Exception winclose) {
         // The stack trace is the only record of a failed close.
         winclose.printStackTrace();
      }

   }
}
