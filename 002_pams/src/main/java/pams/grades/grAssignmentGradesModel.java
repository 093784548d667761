package pams.grades;

import java.util.Vector;

/**
 * Read-only table model over rows of values with the given column headings.
 */
class grAssignmentGradesModel extends grCurGradesModel
{
	public grAssignmentGradesModel(Object[][] obj, Vector head)
	{
		// The same as grCurGradesModel, so users can never edit a cell.
		super(obj, head);
	}
}
