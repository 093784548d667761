package pams.grades;

import java.util.Vector;

/**
 * Read-only table model of lesson plan rows; getObjectValueAt gives a cell's own object (the
 * row's grLessonPlanDataRow sits in the first column).
 */
class grLessonPlanModel extends grCurGradesModel
{
	public grLessonPlanModel(Object[][] obj, Vector head)
	{
		super(obj, head);
	}

	/**
	 * Same as getValueAt; column 0 gives the row's grLessonPlanDataRow.
	 */
	public Object getObjectValueAt(int row, int col)
	{
		return getValueAt(row, col);
	}
}
