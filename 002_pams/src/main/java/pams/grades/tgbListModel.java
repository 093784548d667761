package pams.grades;

import java.util.Vector;

/**
 * Read-only table model over rows of values with the given column headings.
 */
class tgbListModel extends grCurGradesModel
{
	public tgbListModel(Object[][] obj, Vector head)
	{
		// Passes rows and headings straight to grCurGradesModel and adds nothing.
		super(obj, head);
	}
}
