package pams.sped;

import javax.swing.table.TableColumnModel;

import pams.misc.miscGroupableTableHeader;

/**
 * A table header that draws ColumnGroup headings above the column names (see
 * miscGroupableTableHeader).
 */
public class GroupableTableHeader extends miscGroupableTableHeader {

	public GroupableTableHeader(TableColumnModel model) {
		super(model);
	}
}
