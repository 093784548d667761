/*
 * Mouse handler for skip-code field five of stClubCodeUpdate: the field gets whatever SkipCodeNo
 * holds after skipCodes(code) returns, and keeps its old text if that call throws.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * On mouse press, fills skip-code field five with the result of skipCodes; any failure is only
 * logged.
 */
class StClubCodeUpdateFiveMouseListener extends MouseAdapter {

	final stClubCodeUpdate update;

	StClubCodeUpdateFiveMouseListener(stClubCodeUpdate update) {
		this.update = update;
	}

	public void mousePressed(MouseEvent mouseevent) {
		try {
			update.skipCodes(update.code);
			update.five.setText(update.SkipCodeNo);
		} catch (Exception ex) {
			System.out.println("search box failure");
		}
	}
}
