package pams.grades;

import pams.Master;
import pams.transcript.trCurrentGrades;

/**
 * Post Grades By Student: the window where one student's current year grades are posted course
 * by course (trCurrentGrades).
 */
public class grPostCurGrades extends trCurrentGrades
{
	public grPostCurGrades(Master m)
	{
		// Everything comes from trCurrentGrades; this class only gives it a grades-package name.
		super(m);
	}
}
