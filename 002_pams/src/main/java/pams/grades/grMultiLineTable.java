package pams.grades;

import javax.swing.table.DefaultTableModel;

import pams.misc.MultiLineTable;

/**
 * Table of the given rows and column names whose text cells wrap over several lines.
 */
public class grMultiLineTable extends MultiLineTable
{
	public grMultiLineTable(Object[][] data, Object[] columns)
	{
		// DefaultTableModel copies the array into Vectors, so later changes to data do not show.
		super(new DefaultTableModel(data, columns));
	}
}
