package pams.grades;

import java.util.Vector;

/**
 * Read-only table model over rows of values with the given column headings.
 */
class grStudentGradesModel extends grCurGradesModel
{
	public grStudentGradesModel(Object[][] obj, Vector head)
	{
		super(obj, head);
	}
}
