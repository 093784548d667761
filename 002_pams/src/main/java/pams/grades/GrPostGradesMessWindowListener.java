/*
 * On the close box, a grPostGrades runs cleanup() and is then disposed, in that order.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class GrPostGradesMessWindowListener
extends WindowAdapter
{
   final grPostGrades grades;
   
   GrPostGradesMessWindowListener(final grPostGrades grades)
   {
      this.grades = grades;
   }
   
   public void windowClosing(final WindowEvent we)
   {
      grades.cleanup();
      grades.dispose();
   }
}
