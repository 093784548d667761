package pams.personnel;

import javax.swing.table.TableCellRenderer;

import pams.misc.miscColumnGroup;

/**
 * A heading drawn across several neighbouring columns of a GroupableTableHeader (see
 * miscColumnGroup, which draws it).
 */
public class ColumnGroup extends miscColumnGroup {

	public ColumnGroup(String text) {
		super(text);
	}

	/** The heading is drawn with the header's own look; callers pass no renderer of their own (null). */
	public ColumnGroup(TableCellRenderer renderer, String text) {
		// The renderer argument is not passed on; whatever is given has no effect.
		super(text);
	}
}
