/*
 * Mouse handler for skip-code field four of stClubCodeUpdate: the field shows SkipCodeNo once
 * skipCodes(code) returns, and if that call throws, setText is skipped so the old text stays.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * On mouse press, fills skip-code field four with the result of skipCodes; any failure is only
 * logged.
 */
class StClubCodeUpdateFourMouseListener extends MouseAdapter {

	final stClubCodeUpdate update;

	StClubCodeUpdateFourMouseListener(stClubCodeUpdate update) {
		this.update = update;
	}

	public void mousePressed(MouseEvent mouseevent) {
		try {
			update.skipCodes(update.code);
			update.four.setText(update.SkipCodeNo);
		} catch (Exception ex) {
			System.out.println("search box failure");
		}
	}
}
