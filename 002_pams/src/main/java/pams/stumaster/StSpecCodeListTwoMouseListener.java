/*
 * Mouse handler linking the two field of stSpecCodeList to the parent's skip-code lookup; it holds
 * only the parent reference.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StSpecCodeListTwoMouseListener extends MouseAdapter {
	final stSpecCodeList parent;

	StSpecCodeListTwoMouseListener(stSpecCodeList list) {
		super();
		parent = list;
	}

	/**
	 * Fills the second skip field with the code picked by skipCodes; unlike its siblings, it
	 * always prints a trace line afterwards.
	 */
	public void mousePressed(MouseEvent evt) {
		try {
			parent.skipCodes(parent.code);
			parent.two.setText(parent.SkipCodeNo);
		} catch (Exception ex) {
			System.out.println("search box failure");
		}
		// The trace also prints after the catch, so a failed lookup writes two console lines.
		System.out.println("bomb 44");
	}
}
