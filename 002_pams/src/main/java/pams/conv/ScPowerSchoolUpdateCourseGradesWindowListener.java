/*
 * On a close request, asks the grades object to close its resources, then hides and disposes its
 * frame. The shared thisFrame field is left null afterwards, so later code reading it must expect
 * null.
 */
package pams.conv;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Releases the grades window's resources when its window is closed.
 */
class ScPowerSchoolUpdateCourseGradesWindowListener extends WindowAdapter
{
  final scPowerSchoolUpdateCourseGrades grades;

  ScPowerSchoolUpdateCourseGradesWindowListener(scPowerSchoolUpdateCourseGrades grades)
  {
    this.grades = grades;
  }

  @Override
  public void windowClosing (WindowEvent e)
  {

    // Resources are closed before the frame is hidden and disposed; the field is then nulled so
    // the frame is not reused.
    grades.closeAll();
    grades.thisFrame.setVisible(false);
    grades.thisFrame.dispose();
    grades.thisFrame = null;

  }
}
