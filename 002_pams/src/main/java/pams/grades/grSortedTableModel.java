package pams.grades;

import javax.swing.table.TableModel;

/**
 * Sorting view of a table model (see grTableSorter); getSourceIndex gives the model row shown at
 * a view row.
 */
public class grSortedTableModel extends grTableSorter
{
	public grSortedTableModel(TableModel model)
	{
		super(model);
	}

	public int getSourceIndex(int viewRow)
	{
		// Same as modelIndex; builds the sort order if it is not yet built.
		return modelIndex(viewRow);
	}
}
