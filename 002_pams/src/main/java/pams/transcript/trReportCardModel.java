package pams.transcript;

import java.util.Vector;

/**
 * Read-only table model over rows of values with the given column headings.
 */
class trReportCardModel extends trEditorModel
{
	public trReportCardModel(Object[][] obj, Vector head)
	{
		// The row array and heading vector are kept, not copied, so later changes to them show in
		// the table.
		super(obj, head);
	}
}
