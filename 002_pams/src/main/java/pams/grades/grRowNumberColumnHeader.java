package pams.grades;

import javax.swing.JTable;

/**
 * Row-number column for a scroll pane's row header: 1-based numbers that follow the given table's
 * row count and row height.
 */
public class grRowNumberColumnHeader extends ssdRowNumberHeader
{
	public grRowNumberColumnHeader(JTable table)
	{
		// ssdRowNumberHeader keeps the numbers in step with this table's rows.
		super(table);
	}
}
