/*
 * On the close box, a grPostGrades only runs cleanup(); this listener does not dispose the window.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class GrPostGradesWindowListener
extends WindowAdapter
{
   final grPostGrades grades;
   
   GrPostGradesWindowListener(final grPostGrades grades)
   {
      this.grades = grades;
   }
   
   public void windowClosing(final WindowEvent we)
   {
      grades.cleanup();
   }
}
