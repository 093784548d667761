/*
 * Mouse handler for skip-code field one of stClubCodeUpdate: one1 gets whatever SkipCodeNo holds
 * after skipCodes(code) returns, and keeps its previous text if that call throws.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * On mouse press, fills skip-code field one with the result of skipCodes; any failure is only
 * logged.
 */
class StClubCodeUpdateOne1MouseListener extends MouseAdapter {

	final stClubCodeUpdate update;

	StClubCodeUpdateOne1MouseListener(stClubCodeUpdate update) {
		this.update = update;
	}

	public void mousePressed(MouseEvent mouseevent) {
		try {
			update.skipCodes(update.code);
			update.one1.setText(update.SkipCodeNo);
		} catch (Exception ex) {
			System.out.println("search box failure");
		}
	}
}
