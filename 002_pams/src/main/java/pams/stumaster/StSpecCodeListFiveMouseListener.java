/*
 * Mouse listener on stSpecCodeList's fifth skip-code field. On a press, skipCodes runs with
 * parent.code and the field then takes parent.SkipCodeNo. If skipCodes throws, setText is skipped
 * and the field keeps its old text.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StSpecCodeListFiveMouseListener extends MouseAdapter {
	final stSpecCodeList parent;

	StSpecCodeListFiveMouseListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Fills the fifth skip field with the code picked by skipCodes; any exception is printed and
	 * swallowed.
	 */
	public void mousePressed(MouseEvent evt) {
		try {
			parent.skipCodes(parent.code);
			parent.five.setText(parent.SkipCodeNo);
			return;
		} catch (Exception ex) {
			System.out.println("search box failure");
			return;
		}
	}
}
