/*
 * Mouse handler for skip-code field two of stClubCodeUpdate: the field shows SkipCodeNo after
 * skipCodes(code) returns, keeps its old text if that throws, and a console line prints either
 * way.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * On mouse press, fills skip-code field two with the result of skipCodes; any failure is only
 * logged.
 */
class StClubCodeUpdateTwoMouseListener extends MouseAdapter {

	final stClubCodeUpdate update;

	StClubCodeUpdateTwoMouseListener(stClubCodeUpdate update) {
		this.update = update;
	}

	public void mousePressed(MouseEvent mouseevent) {
		try {
			update.skipCodes(update.code);
			update.two.setText(update.SkipCodeNo);
		} catch (Exception ex) {
			System.out.println("search box failure");
		}
		System.out.println("bomb 44");
	}
}
