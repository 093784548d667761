package pams.grades;

import java.util.Vector;

/**
 * Read-only table model over rows of values with the given column headings.
 */
class grConductModel extends grCurGradesModel
{
	public grConductModel(Object[][] obj, Vector head)
	{
		// The same as grCurGradesModel, so users can never edit a cell.
		super(obj, head);
	}
}
