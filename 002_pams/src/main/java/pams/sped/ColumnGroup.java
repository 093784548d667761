package pams.sped;

import pams.misc.miscColumnGroup;

/**
 * A heading drawn across several neighbouring columns of a GroupableTableHeader (see
 * miscColumnGroup, which draws it).
 */
public class ColumnGroup extends miscColumnGroup {

	public ColumnGroup(String text) {
		super(text);
	}
}
