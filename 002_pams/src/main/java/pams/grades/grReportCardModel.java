package pams.grades;

import java.util.Vector;

/**
 * Read-only table model over rows of values with the given column headings.
 */
class grReportCardModel extends grCurGradesModel
{
	public grReportCardModel(Object[][] obj, Vector head)
	{
		// All table behaviour comes from grCurGradesModel; this class adds none.
		super(obj, head);
	}
}
